package unnamed;

/** The type that a {@link PairMatcher} compares. */
public class Value {
}
