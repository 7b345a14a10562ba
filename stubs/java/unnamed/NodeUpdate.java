/* A node setter under another name (NodeSetter); PaymentScreen holds its key-hash applier as one. */
package unnamed;

public interface NodeUpdate extends NodeSetter {
}
