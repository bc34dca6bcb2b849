// Stand-in for Minecraft's DefaultAttributeContainer (net.minecraft.entity.attribute.DefaultAttributeContainer).
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Base values of an entity type's attributes; missing attributes give their default value. */
public class class_5132 {
    private final Map<class_6880<class_5134.Attribute>, Double> values;

    class_5132(Map<class_6880<class_5134.Attribute>, Double> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** Plumbing: the values set (in insertion order). */
    public Map<class_6880<class_5134.Attribute>, Double> getValues() {
        return values;
    }

    /** Collects attribute values. */
    public static class class_5133 {
        private final Map<class_6880<class_5134.Attribute>, Double> values = new LinkedHashMap<>();

        public class_5133() {
        }

        public class_5133 method_26868(class_6880<class_5134.Attribute> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        /** Plumbing (add(attribute)): with the attribute's default value. */
        public class_5133 add(class_6880<class_5134.Attribute> attribute) {
            return method_26868(attribute, attribute.comp_349().getDefaultValue());
        }

        /** Plumbing (build). */
        public class_5132 build() {
            return new class_5132(values);
        }
    }
}
