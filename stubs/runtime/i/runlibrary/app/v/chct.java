/* Stand-in for the i.app runtime: a widget type that the app declares fields of and never uses. */
package i.runlibrary.app.v;

public class chct {
}
