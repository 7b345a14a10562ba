/* One plan on the pass screen: its id (the products are id-3m and id-6m), title, description and the best-value flag. */
package unnamed;

public final class PassPlan {
    public final String id, title, description;
    public final boolean bestValue;

    public PassPlan(String id, String title, String description, boolean bestValue) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.bestValue = bestValue;
    }
}
