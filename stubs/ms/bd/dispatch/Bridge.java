/*
 * Stand-in for the native library's entry point, which can't be had here. It decodes nothing and
 * holds no strings: every call returns the text it was given.
 */
package ms.bd.dispatch;

public final class Bridge {
    public static Object call(int id, int arg, long value, String text, Object data) {
        return text;
    }
}
