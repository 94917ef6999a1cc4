/*
 * Keeps no process state; _process_globals returns an empty string.
 */
package ring.stwentyfour;

/** A code module that holds no process globals. */
public class token_ad {
public static String  _process_globals() throws Exception{
return "";
}
}
