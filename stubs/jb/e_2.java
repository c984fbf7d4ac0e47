// Stand-in for the fragment-navigation library's fragment-stack view helper (shortened name), not
// served by any registry: its switches and the fragment it shows.
package jb;

public class e_2 {
    public boolean b;
    public boolean d;
    public boolean e;
    public Object g;
    public Object h;
}
