/*
 * Keeps the Mortar scopes of navigation keys arranged as a tree under the activity's root scope. A
 * TreeKey's scope is built inside its parent key's scope, recursively, and a plain key's scope
 * sits directly under the root. navigateTo returns the scope for its first argument and records
 * the second as the target to close. dismissCurrent then destroys that target's scope, or the
 * whole tree above it, and resets the flags for the next call, so the two are called in pairs.
 */
package pl.fenvitix.whitelabel.adapters;

import mortar.MortarScope;
import flow.TreeKey;
import pl.fenvitix.whitelabel.activity.ActivityHolder;

import java.util.LinkedList;
import java.util.List;

public class TreeNavigator {
    /**
     * The activity's scope, read once at construction; every path of scopes starts here.
     */
    private final MortarScope rootComponent;
    private Object currentTarget;
    private boolean hasRootNode;
    private boolean needsTransition = true;

    ScreenFactory screenFactory;

    public TreeNavigator(ActivityHolder activityHolder) {
        rootComponent = MortarScope.getScope(activityHolder.getActivityRef());
    }

    /**
     * When the first key is a TreeKey whose parent equals the recorded target, needsTransition
     * becomes false and that target's scope stays open. Otherwise, hasRootNode marks a recorded
     * target that is itself a TreeKey.
     */
    public MortarScope navigateTo(Object from, Object to) {
        currentTarget = to;
        if(from instanceof TreeKey)
            needsTransition = !((TreeKey) from).getParentKey().equals(currentTarget);
        else {
           hasRootNode = currentTarget instanceof TreeKey;
        }
        return resolveComponent(from);
    }

    public void dismissCurrent(){
        if(currentTarget != null) {
            // With hasRootNode set, the whole tree is closed from its root's scope under the root
            // component. Otherwise the target's own scope is found by walking its ancestors and
            // then taking its class name.
            if (hasRootNode)
                closeComponent(rootComponent.findChild(findRoot(currentTarget).getClass().getName()));
            else if (needsTransition)
                closeComponent(buildScope(currentTarget).findChild(currentTarget.getClass()
                .getName()));
            currentTarget = null;
        }
        reset();
    }

    /**
     * Scope names are class names, so two keys of one class under the same parent resolve to the
     * same scope.
     */
    private MortarScope resolveComponent(Object key) {
        String keyName = key.getClass()
                .getName();
        MortarScope
                parentComponent = key instanceof TreeKey ? resolveComponent(((TreeKey) key).getParentKey()) : rootComponent;
        return screenFactory.resolveComponent(parentComponent, keyName, key);
    }

    private Object findRoot(Object current) {
        Object path = current;
        while(path instanceof TreeKey){
            path = ((TreeKey) path).getParentKey();
        }
        // Walking up at least one level must end at a Marker, or this throws
        // IllegalStateException; a non-tree key is its own root.
        if(path != current && !(path instanceof Marker))
            throw new IllegalStateException("Found root doesn't implement TreeRoot interface.");
        return path;
    }

    private MortarScope buildScope(Object current) {
        List<Object> path = collectPath(current);
        MortarScope currentComponent = rootComponent;
        for (int i = 0; i < path.size(); i++) {
            Object entry = path.get(i);
            currentComponent = currentComponent.findChild(
                    entry.getClass(
                    ).getName());
        }
        return currentComponent;
    }

    /**
     * Ancestors only, root first: for C whose parent is B, and B whose parent is A, this gives [A,
     * B], which buildScope turns into root to A to B.
     */
    private List<Object> collectPath(Object current) {
        Object path = current;
        LinkedList<Object> pathCollector = new LinkedList<>();
        while(path instanceof TreeKey){
            path = ((TreeKey) path).getParentKey();
            pathCollector.addFirst(path);
        }
        return pathCollector;

    }

    private void reset(){
        hasRootNode = false;
        needsTransition = true;
    }

    private void closeComponent(MortarScope currentComponent) {
        if (currentComponent != null)
            currentComponent.destroy();
    }
}
