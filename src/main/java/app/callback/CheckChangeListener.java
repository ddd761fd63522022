/*
 * Listener that receives the new checked state as a single boolean.
 */
package app.callback;

public interface CheckChangeListener {
    public void onCheck(boolean isCheck);
}
