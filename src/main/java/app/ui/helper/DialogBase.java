/*
 * An empty abstract type; DialogManager.showDialog only checks whether its argument is null.
 */
package app.ui.helper;

public abstract class DialogBase {
}
