// Stand-in for an annotation whose library can't be identified (Criterion.isEnabled carries it): bare.
package l;

public @interface j0_2 {
}
