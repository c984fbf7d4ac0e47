// Stand-in for the fragment-navigation library's animation helper (shortened name), not served by
// any registry: the app's code only holds and hands it on.
package gb;

public class b_2 {
}
