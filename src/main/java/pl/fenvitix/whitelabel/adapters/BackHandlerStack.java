/*
 * Keeps back-press handlers in a stack. dispatchBack offers the press to the most recently added
 * handler first and stops at the first one that returns true.
 */
package pl.fenvitix.whitelabel.adapters;

import java.util.Stack;

public class BackHandlerStack {
    private final Stack<BackHandler> handlers = new Stack<>();

    /**
     * A handler already in the stack (by equals) is ignored, so it keeps its first position.
     */
    public void addHandler(BackHandler backHandler) {
        if (!handlers.contains(backHandler)) {
            handlers.push(backHandler);
        }
    }

    public void removeHandler(BackHandler backHandler) {
        handlers.remove(backHandler);
    }

    public boolean dispatchBack() {
        // Dispatch walks a copy, so a handler may remove or add handlers during the walk without
        // disturbing it.
        Stack<BackHandler> dispatchStack = (Stack<BackHandler>) handlers.clone();
        while (!dispatchStack.isEmpty()) {
            BackHandler handler = dispatchStack.pop();
            if (handler.handleBackPress()) {
                return true;
            }
        }
        return false;
    }

    public interface BackHandler {
        boolean handleBackPress();
    }
}
