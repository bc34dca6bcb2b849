// Stand-in for DataFixerUpper's Type (com.mojang.datafixers.types.Type).
package com.mojang.datafixers.types;

/** A data-fixer type; the stand-in has no data fixers, so this is only a marker. */
public abstract class Type<A> {
}
