// Stand-in for an annotation whose library can't be identified (Criterion.matches carries it): bare.
package l;

public @interface J_2 {
}
