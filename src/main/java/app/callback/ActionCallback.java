/*
 * Callback with no arguments, fired only to signal that something happened.
 */
package app.callback;

/**
 * 动作回调通用用口，无需携带数据，只需触发
 */
public interface ActionCallback {
    void onTrigger();
}
