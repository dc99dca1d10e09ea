/*
 * Routes numbered calls in two directions. The static call helpers forward an id and up to four
 * arguments to Bridge.call, filling unused slots with 0, 0L or null. Register and invoke keep a
 * table from id to Invoker, so an incoming call by id reaches Java code. An Invoker receives the
 * id but by default drops it and delegates to invokeImpl, which returns null unless overridden.
 */
package ms.bd.dispatch;

import android.util.SparseArray;

import com.bytedance.JProtect;

@JProtect
public final class CallDispatcher {
     public static abstract class Invoker {
          public Object invoke(int id, int arg, long value, String text, Object data) throws Throwable {
               return invokeImpl(arg, value, text, data);
          }
          
          protected Object invokeImpl(int arg, long value, String text, Object data) throws Throwable {
               return null;
          }
     }
     
     /**
      * Keyed by int id and holding at most one invoker per id, because register refuses a second
      * entry.
      */
     private static SparseArray<Invoker> callbacks = new SparseArray<>();
     
     public static Object callSimple(int id) {
          return Bridge.call(id, 0, 0L, null, null);
     }
     
     public static Object callFull(int id, int arg, long value, String text, Object data) {
          return Bridge.call(id, arg, value, text, data);
     }
     
     public static Object callWithLong(int id, long value) {
          return Bridge.call(id, 0, value, null, null);
     }
     
     public static Object callWithString(int id, String text) {
          return Bridge.call(id, 0, 0L, text, null);
     }
     
     // An id may be registered only once; a second registration fails.
     public static void register(int id, Invoker invoker) {
          if (callbacks.get(id) != null)
               throw new RuntimeException(String.format((String) Bridge.call(16777217, 0, 0L, "", new byte[0]), callbacks.get(id).toString()));
          callbacks.put(id, invoker);
     }
     
     public static Object invoke(int id, int arg, long value, String text, Object data) {
          Invoker invoker = callbacks.get(id);
          if (invoker != null)
               try {
                    return invoker.invoke(id, arg, value, text, data);
               } catch (Throwable throwable) {
                    // Any failure inside an invoker, checked or not, reaches the caller wrapped in
                    // a RuntimeException.
                    throw new RuntimeException(throwable);
               }  
          // Reached only when no invoker is registered for id; the message uses a format string
          // returned by Bridge.call, with the id as its argument.
          throw new RuntimeException(String.format((String) Bridge.call(16777217, 0, 0L, "", new byte[0]), id));
     }
}
