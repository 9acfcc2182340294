/*
 * Static helpers that build leaf Dags (string, int, float, name) with no children, and compound
 * Dags whose child arrays are passed to Dag.createDag without copying.
 */
package com.tallezo.client.dag;

/**
 * Creates the common kinds of Dag.
 */
public class DagUtil {

    public static Dag createStringDag(String text) {
        // The null children become an empty array inside createDag.
        return Dag.createDag(Dag.STRING, null, text, false);
    }

    public static Dag createIntDag(int value) {
        return Dag.createDag(Dag.INTEGER, null, new Integer(value), false);
    }

    public static Dag createDoubleDag(double value) {
        return Dag.createDag(Dag.FLOAT, null, new Double(value), false);
    }

    public static Dag createNameDag(String name) {
        return Dag.createDag(Dag.NAME, null, name, false);
    }

    /**
     * Creates name(args...): child 0 is the name, the arguments follow.
     */
    public static Dag createFunctionDag(String name, Dag[] args) {
        return createFunctionDag(createNameDag(name), args);
    }

    /**
     * Creates head(args...), the head a name or an indexed name.
     */
    public static Dag createFunctionDag(Dag head, Dag[] args) {
        // The head sits in slot 0 and the arguments follow, so f(a, b) gets three children;
        // toString prints the head, then joins from child 1.
        Dag[] children = new Dag[args.length + 1];
        children[0] = head;
        System.arraycopy(args, 0, children, 1, args.length);
        return Dag.createDag(Dag.FUNCTION, children, null, false);
    }

    public static Dag createRangeDag(double from, double to) {
        // Both ends become FLOAT Dags, so (0, 10) prints as 0.0..10.0.
        return Dag.createDag(Dag.RANGE, new Dag[]{createDoubleDag(from), createDoubleDag(to)}, null, false);
    }

    public static Dag createListDag(Dag[] items) {
        // The items array itself is kept, so later writes to it show in the Dag.
        return Dag.createDag(Dag.LIST, items, null, false);
    }

    public static boolean isFunction(Dag dag) {
        // A null Dag gives false.
        return dag != null && dag.getType() == Dag.FUNCTION;
    }
}
