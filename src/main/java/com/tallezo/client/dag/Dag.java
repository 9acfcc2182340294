package com.tallezo.client.dag;

/**
 * A node of a Dag: a type, its child Dags and a data object (the text of a name or a string, the
 * value of an int or a float).
 */
public class Dag {

    public static final int NAME = 1;
    public static final int STRING = 2;
    public static final int INTEGER = 3;
    public static final int FLOAT = 4;
    public static final int FUNCTION = 5;
    public static final int RANGE = 6;
    public static final int LIST = 7;
    /** A name with indices, such as _AXIS[1]; child 0 is the name. */
    public static final int INDEXED_NAME = 10;
    /** A pair, such as (2.0, "a"). */
    public static final int PAIR = 20;
    /** A sequence, such as a, b. */
    public static final int SEQUENCE = 30;

    private int type;
    private Dag[] children;
    private Object data;

    private Dag(int type, Dag[] children, Object data) {
        this.type = type;
        this.children = children;
        this.data = data;
    }

    /**
     * Creates a Dag; when copyChildren is true the Dag takes a copy of the children array
     * rather than the array itself.
     */
    public static Dag createDag(int type, Dag[] children, Object data, boolean copyChildren) {
        Dag[] kids = children == null ? new Dag[0] : children;
        return new Dag(type, copyChildren ? (Dag[]) kids.clone() : kids, data);
    }

    public int getType() {
        return type;
    }

    public int getLength() {
        return children.length;
    }

    public Dag getChild(int index) {
        return children[index];
    }

    public Object getData() {
        return data;
    }

    /**
     * Removes a child; the children after it shift down one place.
     */
    public void removeChild(int index) {
        Dag[] shorter = new Dag[children.length - 1];
        System.arraycopy(children, 0, shorter, 0, index);
        System.arraycopy(children, index + 1, shorter, index, shorter.length - index);
        children = shorter;
    }

    public String toString() {
        switch (type) {
            case STRING:
                return "\"" + data + "\""; //$NON-NLS-1$ //$NON-NLS-2$
            case FUNCTION:
                return children[0] + "(" + join(1) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
            case INDEXED_NAME:
                return children[0] + "[" + join(1) + "]"; //$NON-NLS-1$ //$NON-NLS-2$
            case RANGE:
                return children[0] + ".." + children[1]; //$NON-NLS-1$
            case LIST:
                return "[" + join(0) + "]"; //$NON-NLS-1$ //$NON-NLS-2$
            case PAIR:
                return "(" + join(0) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
            case SEQUENCE:
                return join(0);
            default:
                return String.valueOf(data);
        }
    }

    private String join(int first) {
        StringBuffer result = new StringBuffer();
        for (int i = first; i < children.length; i++) {
            if (i > first) {
                result.append(", "); //$NON-NLS-1$
            }
            result.append(children[i]);
        }
        return result.toString();
    }
}
