#!/usr/bin/env python3
"""Build step for the Android parts that Maven cannot handle by itself.

Maven resolves the .aar libraries but puts none of them on a classpath. This script, run in
generate-sources, unpacks each aar listed in target/aars.txt, puts its classes into
target/classes (test-scope aars into target/test-classes), compiles src/main/res with the
libraries' resources through Debian's aapt into target/resources.ap_, writes R for the app and for
each library package, writes the test_config.properties that Robolectric reads, and builds the
stand-in native "keys" library (stubs/keys/keys.c) into target/native.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.privavan.privavan'
# Its R.java is in the first commit.
SKIP_R = {'androidx.recyclerview'}

base = os.path.abspath(sys.argv[1])
target = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(base, 'target')
aar_dir = os.path.join(target, 'aars')
r_dir = os.path.join(target, 'generated-sources', 'r')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')


def read_aars():
    found = []
    for line in open(os.path.join(target, 'aars.txt')):
        m = re.match(r'\s+([^:\s]+):([^:]+):aar:([^:]+):(\w+):(/\S+\.aar)', line)
        if m:
            found.append((m.group(1), m.group(2), m.group(4), m.group(5)))
    return found


def unjar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('/') or name.startswith('META-INF/'):
                continue
            z.extract(name, dest)


def fix_resources(res):
    """Rewrites what aapt v1 (API 29) rejects in newer library resources."""
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
            if os.path.basename(root).startswith('layout'):
                new = new.replace('"@id/', '"@+id/')
            if os.path.basename(root).startswith('color'):
                new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
                new = re.sub(r'\s+app:lStar="[^"]*"', '', new)
            new = new.replace('android:lStar', 'android_lStar')
            new = new.replace('<attr name="android_lStar"/>', '<attr name="android_lStar" format="float"/>')
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)


def symbols(path):
    table = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, names, values, final):
    by_type = {}
    for (kind, name) in names:
        if (kind, name) in values:
            by_type.setdefault(kind, []).append((name,) + values[(kind, name)])
    mod = 'public static final' if final else 'public static'
    out = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(by_type):
        out.append('    public static final class %s {' % kind)
        for name, jtype, value in sorted(by_type[kind]):
            if jtype == 'int[]':
                out.append('        %s int[] %s = %s;' % (mod, name, value))
            else:
                out.append('        %s int %s = %s;' % (mod, name, value))
        out.append('    }')
    out.append('}')
    folder = os.path.join(r_dir, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w').write('\n'.join(out) + '\n')


def build_keys():
    java_home = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    include = os.path.join(java_home, 'include')
    native = os.path.join(target, 'native')
    os.makedirs(native, exist_ok=True)
    subprocess.run(['gcc', '-shared', '-fPIC', '-I', include, '-I', os.path.join(include, 'linux'),
                    '-o', os.path.join(native, 'libkeys.so'), os.path.join(base, 'stubs', 'keys', 'keys.c')],
                   check=True)


def main():
    if os.path.exists(aar_dir):
        shutil.rmtree(aar_dir)
    if os.path.exists(r_dir):
        shutil.rmtree(r_dir)
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    libraries = []
    for group, artifact, scope, path in read_aars():
        dest = os.path.join(aar_dir, group + '.' + artifact)
        with zipfile.ZipFile(path) as z:
            z.extractall(dest)
        out = test_classes if scope == 'test' else classes
        jars = [os.path.join(dest, 'classes.jar')]
        libs = os.path.join(dest, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                unjar(jar, out)
        if scope == 'test':
            continue
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fix_resources(res)
        libraries.append(dest)

    app_res = os.path.join(base, 'src', 'main', 'res')
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    assets = os.path.join(base, 'src', 'main', 'assets')
    os.makedirs(assets, exist_ok=True)
    apk = os.path.join(target, 'resources.ap_')
    symbols_dir = os.path.join(target, 'r-symbols')
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-F', apk, '-A', assets,
           '-J', symbols_dir, '--output-text-symbols', symbols_dir, '-S', app_res]
    for lib in libraries:
        if os.path.isdir(os.path.join(lib, 'res')):
            cmd += ['-S', os.path.join(lib, 'res')]
    subprocess.run(cmd, check=True)

    values = symbols(os.path.join(symbols_dir, 'R.txt'))
    write_r(APP_PACKAGE, values.keys(), values, True)
    for lib in libraries:
        rtxt = os.path.join(lib, 'R.txt')
        package = package_of(os.path.join(lib, 'AndroidManifest.xml'))
        if package in SKIP_R or package == APP_PACKAGE or not os.path.exists(rtxt):
            continue
        write_r(package, symbols(rtxt).keys(), values, False)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)
    build_keys()


main()
