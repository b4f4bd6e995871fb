// Stand-in for the mod loader: finds mods by their ModTheSpire.json, patches classes as they load (a Java agent using Javassist), adds @SpireEnum constants, calls each mod's @SpireInitializer and starts the game.
package com.evacipated.cardcrawl.modthespire;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Field;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import javassist.ClassPool;
import javassist.CtBehavior;
import javassist.CtClass;
import javassist.CtConstructor;
import javassist.CtField;
import javassist.CtMethod;
import javassist.LoaderClassPath;
import javassist.Modifier;
import javassist.bytecode.AccessFlag;
import javassist.bytecode.AnnotationsAttribute;
import javassist.bytecode.ClassFile;
import javassist.bytecode.CodeAttribute;
import javassist.bytecode.Descriptor;
import javassist.bytecode.FieldInfo;
import javassist.bytecode.LocalVariableAttribute;
import javassist.bytecode.MethodInfo;
import javassist.bytecode.annotation.Annotation;
import javassist.bytecode.annotation.ArrayMemberValue;
import javassist.bytecode.annotation.BooleanMemberValue;
import javassist.bytecode.annotation.ClassMemberValue;
import javassist.bytecode.annotation.MemberValue;
import javassist.bytecode.annotation.StringMemberValue;

public class Loader {
    private static final String LIB = "com.evacipated.cardcrawl.modthespire.lib.";

    /** The loaded mods, in load order. */
    public static ModInfo[] MODINFOS = new ModInfo[0];

    private static boolean agentStarted = false;
    private static final Map<String, List<Patch>> patches = new HashMap<>();
    private static final Map<String, List<String>> enumConstants = new HashMap<>();
    private static final List<String[]> enumFields = new ArrayList<>();
    private static final List<String> initializers = new ArrayList<>();

    private static class Patch {
        String patchClass;
        boolean byName;
        String method;
        String[] paramtypez;
        boolean optional;
    }

    public static boolean isModLoaded(String modID) {
        for (ModInfo info : MODINFOS) {
            if (info.ID.equals(modID)) {
                return true;
            }
        }
        return false;
    }

    /** The agent's start: args name the mods to load, comma separated; none loads every mod found. */
    public static void premain(String args, Instrumentation inst) throws Exception {
        List<String> wanted = args == null || args.trim().isEmpty() ? null : Arrays.asList(args.trim().split("\\s*,\\s*"));
        Map<String, ModInfo> found = new LinkedHashMap<>();
        List<byte[]> classes = new ArrayList<>();
        Enumeration<URL> roots = ClassLoader.getSystemClassLoader().getResources("ModTheSpire.json");
        while (roots.hasMoreElements()) {
            scanRoot(roots.nextElement(), found, classes);
        }

        List<ModInfo> loaded = new ArrayList<>();
        for (String id : wanted == null ? new ArrayList<>(found.keySet()) : wanted) {
            ModInfo info = found.get(id);
            if (info == null) {
                System.out.println("Loader: no mod " + id + " was found");
                continue;
            }
            loaded.add(info);
            System.out.println("Loader: found mod " + info.ID + " " + info.Version);
        }
        MODINFOS = loaded.toArray(new ModInfo[0]);

        for (byte[] bytes : classes) {
            readClass(new ClassFile(new DataInputStream(new ByteArrayInputStream(bytes))));
        }
        // Initializers run sorted by class name here, while the real ModTheSpire calls them mod by
        // mod in load order.
        Collections.sort(initializers);
        inst.addTransformer(new Transformer());
        agentStarted = true;

        for (String[] f : enumFields) {
            Field field = Class.forName(f[0]).getField(f[1]);
            field.set(null, enumValue(field.getType(), f[1]));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        return Enum.valueOf((Class<? extends Enum>) type, name);
    }

    public static void main(String[] args) throws Exception {
        // This stub exits unless premain ran as a Java agent, while the real ModTheSpire starts as
        // an ordinary jar launcher with its own mod selection.
        if (!agentStarted) {
            System.err.println("Loader: start the game with -javaagent:<the loader's agent jar> so the mods' patches apply");
            System.exit(1);
        }
        for (String initializer : initializers) {
            System.out.println("Loader: initialize " + initializer);
            Class.forName(initializer).getMethod("initialize").invoke(null);
        }
        com.megacrit.cardcrawl.desktop.DesktopLauncher.main(args);
    }

    private static void scanRoot(URL json, Map<String, ModInfo> found, List<byte[]> classes) throws Exception {
        List<InputStream> jsons = new ArrayList<>();
        if (json.getProtocol().equals("jar")) {
            JarFile jar = ((JarURLConnection) json.openConnection()).getJarFile();
            for (JarEntry e : Collections.list(jar.entries())) {
                if (e.getName().endsWith(".class")) {
                    classes.add(readAll(jar.getInputStream(e)));
                } else if (e.getName().endsWith("ModTheSpire.json")) {
                    jsons.add(jar.getInputStream(e));
                }
            }
        } else {
            Path root = Paths.get(json.toURI()).getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    if (p.toString().endsWith(".class")) {
                        classes.add(Files.readAllBytes(p));
                    } else if (p.getFileName().toString().equals("ModTheSpire.json")) {
                        jsons.add(Files.newInputStream(p));
                    }
                }
            }
        }
        for (InputStream in : jsons) {
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                ModInfo info = new Gson().fromJson(reader, ModInfo.class);
                found.putIfAbsent(info.ID, info);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static ModInfo owner(String className) {
        for (ModInfo info : MODINFOS) {
            for (String pkg : info.Packages) {
                if (className.startsWith(pkg + ".")) {
                    return info;
                }
            }
        }
        return null;
    }

    private static void readClass(ClassFile cf) {
        String name = cf.getName();
        // Only classes under a loaded mod's declared packages are read here, while the real
        // ModTheSpire reads patches from every class in each mod's jar.
        if (owner(name) == null) {
            return;
        }
        AnnotationsAttribute attr = (AnnotationsAttribute) cf.getAttribute(AnnotationsAttribute.visibleTag);
        if (attr != null) {
            if (attr.getAnnotation(LIB + "SpireInitializer") != null) {
                initializers.add(name);
            }
            for (String kind : new String[]{"SpirePatch", "SpirePatch2"}) {
                Annotation a = attr.getAnnotation(LIB + kind);
                if (a != null) {
                    addPatch(name, kind.equals("SpirePatch2"), a);
                }
            }
        }
        for (FieldInfo f : cf.getFields()) {
            AnnotationsAttribute fa = (AnnotationsAttribute) f.getAttribute(AnnotationsAttribute.visibleTag);
            if (fa != null && fa.getAnnotation(LIB + "SpireEnum") != null) {
                String type = Descriptor.toClassName(f.getDescriptor());
                enumConstants.computeIfAbsent(type, k -> new ArrayList<>()).add(f.getName());
                enumFields.add(new String[]{name, f.getName()});
            }
        }
    }

    private static void addPatch(String patchClass, boolean byName, Annotation a) {
        String required = string(a.getMemberValue("requiredModId"));
        String target = a.getMemberValue("clz") != null ? ((ClassMemberValue) a.getMemberValue("clz")).getValue() : string(a.getMemberValue("cls"));
        if (!required.isEmpty() && !isModLoaded(required)) {
            System.out.println("Loader: skipped " + patchClass + ": mod " + required + " is not loaded");
            return;
        }
        Patch p = new Patch();
        p.patchClass = patchClass;
        p.byName = byName;
        p.method = string(a.getMemberValue("method"));
        p.optional = a.getMemberValue("optional") != null && ((BooleanMemberValue) a.getMemberValue("optional")).getValue();
        ArrayMemberValue types = (ArrayMemberValue) a.getMemberValue("paramtypez");
        if (types != null) {
            p.paramtypez = new String[types.getValue().length];
            for (int i = 0; i < p.paramtypez.length; i++) {
                p.paramtypez[i] = ((ClassMemberValue) types.getValue()[i]).getValue();
            }
        }
        patches.computeIfAbsent(target, k -> new ArrayList<>()).add(p);
    }

    private static String string(MemberValue v) {
        return v == null ? "" : ((StringMemberValue) v).getValue();
    }

    private static class Transformer implements ClassFileTransformer {
        @Override
        public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
            if (internalName == null || redefined != null) {
                return null;
            }
            String name = internalName.replace('/', '.');
            List<Patch> classPatches = patches.get(name);
            List<String> constants = enumConstants.get(name);
            if (classPatches == null && constants == null) {
                return null;
            }
            try {
                ClassPool pool = new ClassPool(true);
                pool.appendClassPath(new LoaderClassPath(loader == null ? ClassLoader.getSystemClassLoader() : loader));
                CtClass ct = pool.makeClass(new ByteArrayInputStream(bytes));
                if (constants != null) {
                    addEnumConstants(ct, constants);
                }
                if (classPatches != null) {
                    classPatches.sort((x, y) -> x.patchClass.compareTo(y.patchClass));
                    applyPatches(pool, ct, classPatches);
                }
                return ct.toBytecode();
            } catch (Throwable t) {
                System.err.println("Loader: patching " + name + " failed");
                t.printStackTrace();
                return null;
            }
        }
    }

    private static void addEnumConstants(CtClass ct, List<String> names) throws Exception {
        int ordinal = 0;
        for (CtField f : ct.getDeclaredFields()) {
            if ((f.getModifiers() & AccessFlag.ENUM) != 0) {
                ordinal++;
            }
        }
        StringBuilder init = new StringBuilder("{");
        for (String n : names) {
            CtField f = new CtField(ct, n, ct);
            f.setModifiers(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL | AccessFlag.ENUM);
            ct.addField(f);
            init.append(n).append(" = new ").append(ct.getName()).append("(\"").append(n).append("\", ").append(ordinal++).append(");");
        }
        init.append("$VALUES = (").append(ct.getName()).append("[]) java.util.Arrays.copyOf($VALUES, ").append(ordinal).append(");");
        for (String n : names) {
            init.append("$VALUES[").append(--ordinal).append("] = ").append(n).append(";");
        }
        ct.getClassInitializer().insertAfter(init.append("}").toString());
        System.out.println("Loader: added " + names + " to " + ct.getName());
    }

    private static void applyPatches(ClassPool pool, CtClass target, List<Patch> list) throws Exception {
        Map<CtBehavior, StringBuilder[]> code = new LinkedHashMap<>();
        for (Patch p : list) {
            List<CtBehavior> behaviors = new ArrayList<>();
            for (CtBehavior b : p.method.equals(SpirePatch.CONSTRUCTOR) ? target.getDeclaredConstructors() : target.getDeclaredMethods(p.method)) {
                if (p.paramtypez == null || Descriptor.getParamDescriptor(b.getSignature()).equals(paramDescriptor(p.paramtypez))) {
                    behaviors.add(b);
                }
            }
            if (behaviors.isEmpty()) {
                // A target that is not found is only logged and skipped in this stub, while the
                // real ModTheSpire stops loading with an error unless the patch is optional.
                if (!p.optional) {
                    System.err.println("Loader: " + p.patchClass + " found no " + target.getName() + "." + p.method);
                }
                continue;
            }
            CtClass patchClass = pool.get(p.patchClass);
            for (CtBehavior b : behaviors) {
                StringBuilder[] parts = code.computeIfAbsent(b, k -> new StringBuilder[]{new StringBuilder(), new StringBuilder()});
                // Only Prefix and Postfix methods are applied here, while the real ModTheSpire
                // also handles Insert, Instrument, Replace and Raw patch methods.
                for (CtMethod m : patchClass.getDeclaredMethods()) {
                    if (m.getName().equals("Prefix")) {
                        parts[0].append(prefixCall(p, b, m));
                    } else if (m.getName().equals("Postfix")) {
                        // A postfix's return value is dropped and the target's result is never
                        // passed in, unlike the real ModTheSpire, where a postfix can take the
                        // result and replace it.
                        parts[1].append(call(p, b, m)).append(";");
                    }
                }
                System.out.println("Loader: patched " + target.getName() + "." + b.getName() + " with " + p.patchClass);
            }
        }
        for (Map.Entry<CtBehavior, StringBuilder[]> e : code.entrySet()) {
            CtBehavior b = e.getKey();
            if (e.getValue()[1].length() > 0) {
                b.insertAfter("{" + e.getValue()[1] + "}");
            }
            if (e.getValue()[0].length() > 0) {
                String src = "{" + e.getValue()[0] + "}";
                if (b instanceof CtConstructor) {
                    ((CtConstructor) b).insertBeforeBody(src);
                } else {
                    b.insertBefore(src);
                }
            }
        }
    }

    private static String paramDescriptor(String[] types) {
        StringBuilder d = new StringBuilder("(");
        for (String t : types) {
            d.append(Descriptor.of(t));
        }
        return d.append(")").toString();
    }

    private static String prefixCall(Patch p, CtBehavior target, CtMethod prefix) throws Exception {
        if (!prefix.getReturnType().getName().equals(LIB + "SpireReturn")) {
            return call(p, target, prefix) + ";";
        }
        boolean isVoid = target instanceof CtConstructor || ((CtMethod) target).getReturnType() == CtClass.voidType;
        return "{ " + LIB + "SpireReturn __r = " + call(p, target, prefix) + "; if (__r.isPresent()) return" + (isVoid ? ";" : " ($r) __r.get();") + " }";
    }

    /** The patch method's call, its arguments bound by position (SpirePatch) or by name (SpirePatch2). */
    private static String call(Patch p, CtBehavior target, CtMethod patchMethod) throws Exception {
        boolean isStatic = Modifier.isStatic(target.getModifiers());
        CtClass[] types = patchMethod.getParameterTypes();
        String[] names = parameterNames(patchMethod.getMethodInfo(), true, types);
        String[] targetNames = parameterNames(target.getMethodInfo(), isStatic, target.getParameterTypes());
        List<String> args = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            String value;
            if (!p.byName) {
                value = "$" + (isStatic ? i + 1 : i);
            } else if (names[i].equals("__instance")) {
                value = "$0";
            } else if (names[i].startsWith("___")) {
                CtField f = target.getDeclaringClass().getField(names[i].substring(3));
                value = (Modifier.isStatic(f.getModifiers()) ? f.getDeclaringClass().getName() : "$0") + "." + f.getName();
            } else {
                int index = Arrays.asList(targetNames).indexOf(names[i]);
                if (index < 0) {
                    throw new IllegalStateException(p.patchClass + ": " + target.getLongName() + " has no parameter " + names[i]);
                }
                value = "$" + (index + 1);
            }
            args.add(types[i].isPrimitive() ? value : "(" + types[i].getName() + ")" + value);
        }
        return p.patchClass + "." + patchMethod.getName() + "(" + String.join(", ", args) + ")";
    }

    private static String[] parameterNames(MethodInfo info, boolean isStatic, CtClass[] types) {
        String[] names = new String[types.length];
        CodeAttribute ca = info.getCodeAttribute();
        LocalVariableAttribute vars = ca == null ? null : (LocalVariableAttribute) ca.getAttribute(LocalVariableAttribute.tag);
        int slot = isStatic ? 0 : 1;
        for (int i = 0; i < types.length; i++) {
            if (vars != null) {
                for (int v = 0; v < vars.tableLength(); v++) {
                    if (vars.index(v) == slot && vars.startPc(v) == 0) {
                        names[i] = vars.variableName(v);
                    }
                }
            }
            slot += types[i] == CtClass.longType || types[i] == CtClass.doubleType ? 2 : 1;
        }
        return names;
    }
}
