/*
 * Applies one of several semantics settings to the receiver passed to invoke, chosen by the id
 * fixed at construction. Every case uses the stored text, and every case returns the unit value.
 */
package unnamed;

public final class ActionInvoker implements Callback1 {
    public final byte id;
    public final String text;

    public ActionInvoker(String text, byte id) {
        this.id = id;
        this.text = text;
    }

    @Override
    public final Object invoke(Object target) {
        PropertyRef[] properties;
        byte id = this.id;
        UnitValue done = UnitValue.INSTANCE;
        String text = this.text;
        // Case 0 sets a marker and the text as the tag. Cases 1 and the default set the text as
        // the only description. Case 2 sets only the tag, and case 3 sets the tag plus a traversal
        // order of 0.
        switch (id) {
            case 0:
                SemanticsReceiver receiver = (SemanticsReceiver) target;
                SemanticsKey markerKey = SemanticsKeys.marker;
                properties = SemanticsProps.properties;
                PropertyRef markerProperty = properties[3];
                // Each call sets a fresh MarkerValue instance.
                receiver.set(markerKey, new MarkerValue());
                SemanticsKey tagKey = SemanticsKeys.tag;
                PropertyRef tagProperty = properties[2];
                receiver.set(tagKey, text);
                return done;
            case 1:
                SemanticsReceiver descriptionReceiver = (SemanticsReceiver) target;
                descriptionReceiver.set(SemanticsKeys.descriptions, ListSupport.listOfOne(text));
                return done;
            case 2:
                SemanticsKey onlyTagKey = SemanticsKeys.tag;
                SemanticsReceiver tagReceiver = (SemanticsReceiver) target;
                PropertyRef onlyTagProperty = SemanticsProps.properties[2];
                tagReceiver.set(onlyTagKey, text);
                return done;
            case 3:
                SemanticsKey orderedTagKey = SemanticsKeys.tag;
                properties = SemanticsProps.properties;
                PropertyRef orderedTagProperty = properties[2];
                SemanticsReceiver orderedReceiver = (SemanticsReceiver) target;
                orderedReceiver.set(orderedTagKey, text);
                SemanticsKey orderKey = SemanticsKeys.traversalOrder;
                PropertyRef orderProperty = properties[11];
                orderedReceiver.set(orderKey, Float.valueOf(0.0f));
                return done;
            default:
                ((SemanticsReceiver) target).set(SemanticsKeys.descriptions, ListSupport.listOfOne(text));
                return done;
        }
    }
}
