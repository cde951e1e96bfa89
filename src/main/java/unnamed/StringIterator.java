package unnamed;

import java.util.Vector;

/**
 * Gives the strings of a StringSet in ascending order, from a snapshot taken when it is made, so
 * the set may change while it iterates.
 */
public class StringIterator
{
   private Vector strings = new Vector();
   private int position = 0;
   
   public StringIterator(StringNode root)
   {
      // Walks the whole tree once here, so making the iterator costs time and space linear in the
      // set.
      collect(root);
   }
   
   /**
    * Smaller keys stand on the right, so the right subtree comes first.
    */
   private void collect(StringNode n)
   {
      if (n != null) {
         collect(n.right);
         strings.addElement(n.key);
         collect(n.left);
      }
   }
   
   public boolean hasNext()
   {
      return position < strings.size();
   }
   
   public Object next()
   {
      // Past the end this throws ArrayIndexOutOfBoundsException; check hasNext first.
      return strings.elementAt(position++);
   }
   
   /**
    * How many strings are yet to be given.
    */
   public int count()
   {
      return strings.size() - position;
   }
}
