/*
 * Set of distinct strings kept in an unbalanced binary search tree under root. Keys greater than a
 * node go to its left and smaller ones to its right, and lookup, insert and removal all walk that
 * same direction. Copying and union re-insert keys in preorder, and removal splices a child into
 * the removed node's place and re-inserts the other subtree below it. Size is recounted through an
 * iterator on every call.
 */
package unnamed;

public class StringSet
{
   StringNode root = null;
   
   public StringSet()
   {
   }
   
   public Object clone()
   {
      StringSet result = new StringSet();
      result.addAll(this);
      return result;
   }   
      
   public StringIterator iterator()
   {
      return new StringIterator(root);
   }
   
   public int size()
   {
      return iterator().count();
   }
   
   public void add(String s)
   {
      if (root == null) {
         root = new StringNode(s);
      } else {
         addNode(root, s);
      }
   }
   
   private void addNode(StringNode n, String s)
   {
      // A key equal to the node's key takes neither branch, so duplicates are dropped.
      int result = n.key.compareTo(s);
      
      if (result < 0) {
         if (n.left == null) {
            n.left = new StringNode(s);
         } else {
            addNode(n.left, s);
         }
      } else if (result > 0) {
         if (n.right == null) {
            n.right = new StringNode(s);
         } else {            
            addNode(n.right, s);    
         }
      }
   }
   
   public void addAll(StringSet other)
   {
      addSubtree(other.root);
   }
   
   private void addSubtree(StringNode n)
   {      
      // Preorder re-insertion reproduces the source tree's shape when the target set is empty.
      if (n != null) {
         add(n.key);
         addSubtree(n.left);
         addSubtree(n.right);
      }
   }
   
   public boolean contains(String s)
   {
      return containsNode(root, s);
   }
   
   private boolean containsNode(StringNode n, String s)
   {
      boolean result = false;
      
      if (n != null) {
         int compare = n.key.compareTo(s);
         
         if (compare == 0) {
            result = true;
         } else if (compare < 0) {
            result = containsNode(n.left, s);
         } else if (compare > 0) {
            result = containsNode(n.right, s);
         }
      }
      
      return result;
   }
   
   public void retainAll(StringSet other)
   {  
      StringIterator i = iterator();
      
      while (i.hasNext()) {
         String s = (String)i.next();
         if (!other.contains(s)) {
            remove(s);
         }
      }
   }
   
   public void remove(String s)
   {
      // A null parent with side 0 marks the root, so removing the top node replaces root itself.
      removeNode(null, 0, root, s);
   }
   
   private void removeNode(StringNode parent, int whichSide, StringNode n, String s)
   {
      // A missing key ends at a null child and changes nothing.
      if (n != null) {
         int compare = n.key.compareTo(s);
         
         if (compare < 0) {
            removeNode(n, 1, n.left, s);
         } else if (compare > 0) {
            removeNode(n, 2, n.right, s);
         } else {
            // this node will no longer be referenced by anyone,
            // so a replacement takes its place:
            StringNode replacement = null;
                                    
            // With both children present the left child takes the node's place and each key of the
            // right subtree is re-added under it; e.g. removing b with left child c and right
            // child a leaves c in that spot with a as its right child.
            if (n.left != null) {
               replacement = n.left;               
               moveSubtree(n.left, n.right);
               
            } else if (n.right != null) {
               replacement = n.right;
               moveSubtree(n.right, n.left);
            }
                     
            if (whichSide == 1) {
               parent.left = replacement;
            } else if (whichSide == 2) {
               parent.right = replacement;
            } else {
               root = replacement;
            }
         }
      }
   }
   
   private void moveSubtree(StringNode parent, StringNode n)
   {
      if (n != null) {
         addNode(parent, n.key);
         moveSubtree(parent, n.left);
         moveSubtree(parent, n.right);
      }
   }
   
   public void removeAll(StringSet other)
   {
      StringIterator i = other.iterator();
      
      while (i.hasNext()) {
         remove((String)i.next());
      }
   }
   
   public void clear()
   {
      root = null;
   }
}
