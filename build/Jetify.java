/*
 * Renames old Android support types inside compiled classes, rewriting each .class file under the
 * given directories in place. main builds an ASM Remapper over the prefix table MAP, walks each
 * directory, and sends only the files that mention the old prefix through ClassReader,
 * ClassRemapper and ClassWriter before writing the bytes back.
 */
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites classes built on the old Android support library (SmartRefreshLayout 2.x as served)
 * to the AndroidX names, in place: java -cp asm.jar:asm-commons.jar build/Jetify.java DIR...
 */
public class Jetify {
    /**
     * The entries are checked top to bottom and the first matching prefix wins, so the ViewPager
     * entry must stay above the general v4/view entry. For example,
     * android/support/v4/view/ViewCompat skips the ViewPager entry and becomes
     * androidx/core/view/ViewCompat.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // A name with no matching prefix comes back unchanged.
                for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                return name;
            }
        };
        for (String dir : args) {
            if (!Files.isDirectory(Paths.get(dir))) continue;
            List<Path> files = new ArrayList<>();
            try (var s = Files.walk(Paths.get(dir))) { s.filter(p -> p.toString().endsWith(".class")).forEach(files::add); }
            for (Path p : files) {
                byte[] in = Files.readAllBytes(p);
                // ISO-8859-1 maps each byte to exactly one char, so this finds the ASCII prefix in
                // the raw bytes. Files without it are never rewritten.
                if (!new String(in, "ISO-8859-1").contains("android/support/")) continue;
                ClassWriter w = new ClassWriter(0);
                new ClassReader(in).accept(new ClassRemapper(w, remapper), 0);
                Files.write(p, w.toByteArray());
            }
        }
    }
}
