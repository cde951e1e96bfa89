/*
 * Binary tree node holding one string key and its two children.
 */
package unnamed;

public class StringNode
{
    public String key;
    public StringNode left = null;
    public StringNode right = null;


    public StringNode(String s)
    {
        key = s;
    }
}
