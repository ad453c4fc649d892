/*
 * Checks that the app's dependency graph can supply everything the compiled code needs, reached
 * through the same entry points the app uses. Manifest activities that are HasAndroidInjector are
 * injected through the Application's DispatchingAndroidInjector. Concrete InjectableFragment
 * classes found in the compiled classes directory are injected, or looked up in the injector's
 * map. Each view model class whose literal is passed to ViewModelProvider.get in bytecode is
 * created through the ViewModelFactory that an injected MenuFragment receives. Failures are
 * gathered into one list, so a single run names every missing binding instead of stopping at the
 * first.
 */
package gold.everest.android.start;

import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import androidx.lifecycle.ViewModel;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import gold.everest.android.AppRule;
import gold.everest.android.EverestGoldApplication;
import gold.everest.android.base.BaseViewModel;
import gold.everest.android.callback.InjectableFragment;
import gold.everest.android.di.ViewModelFactory;
import gold.everest.android.ui.home.MenuFragment;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's component, reached as the app reaches it (the Application's DispatchingAndroidInjector,
 * the ViewModelFactory it injects): every screen in the manifest that ActivityInjector injects, every
 * InjectableFragment and every view model that the compiled code asks a ViewModelProvider for has
 * its binding.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentTest {

    @Rule public AppRule app = new AppRule();

    @Test
    public void everyScreenFragmentAndViewModelTheCodeAsksForIsBound() throws Exception {
        // The injector is obtained from the Application, as ActivityInjector does. The cast to
        // Object lets maybeInject accept instances of any type.
        @SuppressWarnings("unchecked")
        DispatchingAndroidInjector<Object> injector =
                (DispatchingAndroidInjector<Object>) ((HasAndroidInjector) app.app).androidInjector();
        List<String> missing = new ArrayList<>();

        ActivityInfo[] activities = app.app.getPackageManager()
                .getPackageInfo(app.app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo a : activities) {
            Class<?> type = Class.forName(a.name);
            // ActivityInjector injects the activities that are HasAndroidInjector
            if (HasAndroidInjector.class.isAssignableFrom(type) && !injector.maybeInject(type.getDeclaredConstructor().newInstance())) {
                missing.add("activity " + a.name);
            }
        }

        // The walk starts at the directory that holds EverestGoldApplication.class, so it sees
        // that package and its subpackages. This requires the classes to be files on disk, because
        // toURI must give a file path.
        Path classes = Paths.get(EverestGoldApplication.class.getResource("EverestGoldApplication.class").toURI()).getParent();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(classes)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        // Reads the injector's private injectorFactories map. It is keyed by class name, as the
        // containsKey(type.getName()) check below relies on.
        Field field = DispatchingAndroidInjector.class.getDeclaredField("injectorFactories");
        field.setAccessible(true);
        Map<?, ?> factories = (Map<?, ?>) field.get(injector);
        int fragments = 0;
        TreeSet<String> asked = new TreeSet<>();
        for (Path file : files) {
            ClassNode node = new ClassNode();
            try (InputStream in = new FileInputStream(file.toFile())) {
                // Only the instructions are needed, so debug information and stack frames are
                // skipped while parsing.
                new ClassReader(in).accept(node, ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            }
            // View model lookups are collected before abstract classes and interfaces are skipped,
            // because their methods can ask a ViewModelProvider for a model too.
            asked.addAll(viewModelsAskedFor(node));
            if ((node.access & (Modifier.ABSTRACT | Modifier.INTERFACE)) != 0) continue;
            // Passing false loads the class without running its static initialisers.
            Class<?> type = Class.forName(Type.getObjectType(node.name).getClassName(), false, getClass().getClassLoader());
            if (InjectableFragment.class.isAssignableFrom(type)) {
                fragments++;
                // the fragment injection callbacks inject every InjectableFragment; one made only
                // with arguments is looked up in the injector's map by its class name
                boolean noArgs = Stream.of(type.getDeclaredConstructors()).anyMatch(c -> c.getParameterCount() == 0);
                // For example, a fragment with a no-argument constructor is built and injected.
                // One that has only constructors with parameters is counted as bound if its class
                // name is a key in the factory map.
                if (noArgs ? !injector.maybeInject(type.getDeclaredConstructor().newInstance()) : !factories.containsKey(type.getName())) {
                    missing.add("fragment " + type.getName());
                }
            }
        }

        // The fragment is only a carrier. Injecting it yields the ViewModelFactory that the view
        // models are created from.
        MenuFragment fragment = new MenuFragment();
        injector.inject(fragment);
        ViewModelFactory factory = fragment.getViewModelFactory();
        for (String name : asked) {
            try {
                // getRepository is also called on BaseViewModel instances. Any RuntimeException
                // from creating the model or reading its repository is recorded as a missing
                // binding.
                ViewModel model = factory.create(Class.forName(name).asSubclass(ViewModel.class));
                if (model instanceof BaseViewModel) ((BaseViewModel) model).getRepository();
            } catch (RuntimeException e) {
                missing.add("view model " + name + ": " + e);
            }
        }

        System.out.println(activities.length + " activities, " + fragments + " injectable fragments, view models asked for: " + asked);
        // Comparing against an empty list makes a failure message that lists every missing entry
        // at once.
        assertEquals("no binding for", List.of(), missing);
    }

    /** The classes whose X.class is handed to ViewModelProvider.get in this class's methods. */
    private static List<String> viewModelsAskedFor(ClassNode node) {
        List<String> found = new ArrayList<>();
        for (MethodNode method : node.methods) {
            // Holds the most recent class literal loaded in the current method. It is reset per
            // method, so a literal never carries over into another method.
            String lastClass = null;
            for (AbstractInsnNode insn = method.instructions.getFirst(); insn != null; insn = insn.getNext()) {
                if (insn instanceof LdcInsnNode && ((LdcInsnNode) insn).cst instanceof Type) {
                    lastClass = ((Type) ((LdcInsnNode) insn).cst).getClassName();
                } else if (insn instanceof MethodInsnNode) {
                    MethodInsnNode call = (MethodInsnNode) insn;
                    // Only the one-argument get(Class) is matched. For example,
                    // provider.get(FooViewModel.class) compiles to an LDC of Foo followed by this
                    // call, and Foo is recorded. The two-argument get with a key string has
                    // another descriptor and is not matched.
                    if (call.owner.equals("androidx/lifecycle/ViewModelProvider") && call.name.equals("get")
                            && call.desc.equals("(Ljava/lang/Class;)Landroidx/lifecycle/ViewModel;") && lastClass != null) {
                        found.add(lastClass);
                    }
                }
            }
        }
        return found;
    }
}
