/* Stand-in for Fabric API's data generator: packs and the providers added to them (no output). */
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

public class FabricDataGenerator {
    private final List<Pack> packs = new ArrayList<>();

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    public List<Pack> packs() {
        return packs;
    }

    public static final class Pack {
        private final List<Object> providers = new ArrayList<>();

        public List<Object> providers() {
            return providers;
        }
    }
}
