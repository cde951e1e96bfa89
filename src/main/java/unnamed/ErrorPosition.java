/*
 * Mutable holder of an index plus an error index that starts at -1; equality and hashing use both
 * fields.
 */
package unnamed;

public class ErrorPosition {
    int index = 0;
    int errorIndex = -1;

    public int index() {
        return index;
    }

    public void setIndex(int i) {
        index = i;
    }

    public ErrorPosition(int i) {
        index = i;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ErrorPosition)) {
            return false;
        }
        ErrorPosition other = (ErrorPosition) obj;
        return (index == other.index && errorIndex == other.errorIndex);
    }

    public int hashCode() {
        // The error index fills the upper bits and the index the lower; with index 5 and error
        // index -1 this gives 0xFFFF0005.
        return (errorIndex << 16) | index;
    }

    public String toString() {
        // The class name comes from getClass, so a subclass prints its own name.
        StringBuffer buffer = new StringBuffer(getClass().getName());
        buffer.append("[index=");
        buffer.append(index);
        buffer.append(",errorIndex=");
        buffer.append(errorIndex);
        buffer.append(']');
        return buffer.toString();
    }
}
