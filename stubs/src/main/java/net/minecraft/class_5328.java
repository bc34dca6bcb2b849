// Stand-in for Minecraft's ItemUsage (net.minecraft.item.ItemUsage).
package net.minecraft;

/** Item usage helpers. */
public class class_5328 {
    /**
     * Uses up one of the held stack and gives the output: creative players keep the stack and get
     * the output if they lack it; a held stack of one becomes the output; otherwise the output
     * goes to the inventory (or is dropped) and the reduced stack is returned.
     */
    public static class_1799 method_30012(class_1799 inputStack, class_1657 player, class_1799 outputStack) {
        boolean creative = player.method_31549().field_7477;
        if (creative) {
            if (!player.method_31548().contains(outputStack)) player.method_31548().method_7394(outputStack);
            return inputStack;
        }
        inputStack.method_7934(1);
        if (inputStack.method_7960()) return outputStack;
        if (!player.method_31548().method_7394(outputStack)) player.method_7328(outputStack, false);
        return inputStack;
    }
}
