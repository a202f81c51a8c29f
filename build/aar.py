#!/usr/bin/env python3
"""Build step run by maven-antrun (generate-sources), after dependency:copy-dependencies.

1. Unpacks every AAR in target/aar/main and target/aar/test into a folder of its own.
2. Puts the main AARs' classes.jar and libs/*.jar into target/classes (compile and test class path),
   the test AARs' into target/aar-test-classes (surefire's additionalClasspathElements).
3. Runs one `aapt package`: app res first, then every AAR's res; writes the R classes of the app,
   of every AAR with resources and of the extra packages, and the .ap_ that Robolectric reads.
4. Writes com/android/tools/test_config.properties for Robolectric.

usage: aar.py BASEDIR TARGETDIR APP_PACKAGE EXTRA_PACKAGES(colon-separated)
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar_dir, out_dir, classes_dir):
    libs = []
    if not os.path.isdir(aar_dir):
        return libs
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(out_dir, name[:-4])
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            z.extractall(dest)
        for root, _, files in os.walk(dest):
            for f in files:
                if f.endswith(".jar") and (root == dest and f == "classes.jar" or os.path.basename(root) == "libs"):
                    with zipfile.ZipFile(os.path.join(root, f)) as j:
                        for entry in j.namelist():
                            if entry.endswith("/") or entry.upper().startswith("META-INF/MANIFEST"):
                                continue
                            j.extract(entry, classes_dir)
        libs.append(dest)
    return libs


def package_of(lib):
    with open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def main():
    base, target, app_package, extra = sys.argv[1:5]
    if not os.path.isfile(FRAMEWORK):
        sys.exit("missing %s: apt-get install -y aapt android-framework-res" % FRAMEWORK)
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "aar-test-classes")
    for d in (classes, test_classes):
        os.makedirs(d, exist_ok=True)
    main_libs = unpack(os.path.join(target, "aar", "main"), os.path.join(target, "aar", "main-x"), classes)
    unpack(os.path.join(target, "aar", "test"), os.path.join(target, "aar", "test-x"), test_classes)

    gen = os.path.join(target, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(base, "src", "main", "res")]
    assets = os.path.join(base, "src", "main", "assets")
    packages = [p for p in extra.split(":") if p]
    for lib in main_libs:
        if os.path.isdir(os.path.join(lib, "res")):
            cmd += ["-S", os.path.join(lib, "res")]
        rtxt = os.path.join(lib, "R.txt")
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(package_of(lib))
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for lib in main_libs:
        if os.path.isdir(os.path.join(lib, "assets")):
            cmd += ["-A", os.path.join(lib, "assets")]
    jar_assets = os.path.join(target, "aar", "jar-assets", "assets")
    if os.path.isdir(jar_assets):
        cmd += ["-A", jar_assets]
    ap = os.path.join(target, "flycenterpro.ap_")
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(sorted(set(packages))), "-F", ap]
    subprocess.run(cmd, check=True)
    # aapt writes Manifest.java for the app's <permission> entries; src/main/java holds that class.
    os.remove(os.path.join(gen, *app_package.split(".")) + os.sep + "Manifest.java")

    cfg = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
        f.write("android_resource_apk=%s\n" % os.path.abspath(ap))
        f.write("android_custom_package=%s\n" % app_package)


if __name__ == "__main__":
    main()
