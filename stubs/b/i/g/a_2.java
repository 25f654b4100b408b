// Stand-in for the support library's LogWriter (shrunk name b.i.g.a_2): a Writer that logs each
// line under a tag.
package b.i.g;

import android.util.Log;

import java.io.Writer;

public class a_2 extends Writer {
    private final String tag;
    private final StringBuilder line = new StringBuilder();

    public a_2(String tag) {
        this.tag = tag;
    }

    @Override
    public void write(char[] chars, int offset, int count) {
        for (int i = offset; i < offset + count; i++) {
            if (chars[i] == '\n') {
                flush();
            } else {
                line.append(chars[i]);
            }
        }
    }

    @Override
    public void flush() {
        if (line.length() > 0) {
            Log.d(tag, line.toString());
            line.setLength(0);
        }
    }

    @Override
    public void close() {
        flush();
    }
}
