/*
 * Static helpers that replace the client's current screen with a newly built GuideBookScreen or
 * MinionBookScreen through class_310.method_1551().method_1507.
 */
package utqi.client;

import net.minecraft.class_310;

import utqi.client.screen.GuideBookScreen;
import utqi.client.screen.MinionBookScreen;

public class ClientUtils {
    public static void openGuideBookScreen() {
        class_310.method_1551().method_1507(new GuideBookScreen());
    }
    public static void openMinionBookScreen() {
        class_310.method_1551().method_1507(new MinionBookScreen());
    }
}
