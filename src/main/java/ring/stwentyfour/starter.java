/*
 * Holds no state; its process-globals step only returns an empty string.
 */
package ring.stwentyfour;

/** The starter module: it holds no process globals. */
public class starter {
public static String  _process_globals() throws Exception{
return "";
}
}
