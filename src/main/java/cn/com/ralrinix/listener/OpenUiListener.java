package cn.com.ralrinix.listener;

/**
 * Lets the host open its own screen when a user-module page asks for it.
 */
public interface OpenUiListener {
    void openUi();
}
