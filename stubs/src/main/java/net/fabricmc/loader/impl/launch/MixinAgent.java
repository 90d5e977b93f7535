/* Stand-in for Fabric Loader's Mixin start-up: a Java agent that boots the real Mixin, adds the
 * mixin configs that fabric.mod.json lists and hands every net/minecraft class to the transformer,
 * and the classes of the mixin packages too (as Knot hands it every class it loads): Mixin makes
 * the synthetic inner classes of mixins, such as the switch map of a switch on an enum, public. */
package net.fabricmc.loader.impl.launch;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class MixinAgent {
    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        ModMetadata.all().forEach(mod -> mod.mixins().forEach(Mixins::addConfiguration));
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        List<String> mixinPackages = Mixins.getConfigs().stream()
                .map(config -> config.getConfig().getMixinPackage().replace('.', '/')).toList();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || !name.startsWith("net/minecraft/") && mixinPackages.stream().noneMatch(name::startsWith)) return null;
                try {
                    return MixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    // The JVM drops exceptions thrown here silently.
                    t.printStackTrace();
                    throw t;
                }
            }
        });
    }
}
