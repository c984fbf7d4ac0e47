// Stand-in for an ad SDK section loader, not served by any registry: hands the section to the result.
package y7;

public class c_2 extends b_2 {
}
