/*
 * Immutable pair of an aspect name and an amount, with a codec that reads and writes it under the
 * keys "aspect" and "amount".
 */
package utqi.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record JarContentComponent(String aspectName, int amount) {
    public static final Codec<JarContentComponent> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("aspect").forGetter(JarContentComponent::aspectName),
            Codec.INT.fieldOf("amount").forGetter(JarContentComponent::amount)
    ).apply(instance, JarContentComponent::new));

    public boolean isEmpty() {
        // Empty when the name is blank or the amount is zero or negative, so ("x", 0) and ("", 5)
        // both count as empty.
        return this.aspectName.isEmpty() || this.amount <= 0;
    }
}
