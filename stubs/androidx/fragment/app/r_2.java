// Stand-in for androidx.fragment's DefaultSpecialEffectsController.
package androidx.fragment.app;

public class r_2 extends f2_2 {
}
