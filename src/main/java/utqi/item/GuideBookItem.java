package utqi.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import utqi.client.ClientUtils;

/**
 * Guide book: using it opens the research guide. On the altar's lower slot it also takes the
 * altar's aspects (see AltarBlockEntity).
 */
public class GuideBookItem extends class_1792 {
    public GuideBookItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);
        // The screen is opened on the client only; the server just reports the result.
        if (world.field_9236) {
            ClientUtils.openGuideBookScreen();
        }
        // The stack is returned unchanged, so using the book never uses it up. Only the client
        // swings the hand.
        return class_1271.method_29237(itemStack, world.method_8608());
    }
}
