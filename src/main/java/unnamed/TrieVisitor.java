/*
 * Receives a TrieAccessor when a trie accepts this visitor.
 */
package unnamed;

public interface TrieVisitor
{
    void visit(TrieAccessor accessor);
}
