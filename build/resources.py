#!/usr/bin/env python3
"""Android resource step of the Maven build (phase generate-sources).

Maven puts no AAR on a class path and has no Android resource tool, so this script:
 1. unzips each AAR that maven-dependency-plugin copied to target/aars (target/test-aars) and puts its
    classes.jar and libs/*.jar into target/classes (target/test-classes);
 2. copies the AARs' res/ folders under target/aar-res, rewritten for Debian's aapt 1;
 3. links src/main/res with them against framework-res.apk, writing R.java for com.mg.chat and
    com.mg.translation and the resource APK target/resources.ap_;
 4. writes each library's R.java from its own R.txt with the final ids of the app's R.txt;
 5. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src/main/res')
R_PACKAGES = ['com.mg.chat', 'com.mg.translation']
GEN = os.path.join(TARGET, 'generated-sources/r')
APK = os.path.join(TARGET, 'resources.ap_')


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/') or n.endswith('module-info.class'):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(n) as src, open(out, 'wb') as dst:
                shutil.copyfileobj(src, dst)


def unpack_aars(folder, classes):
    aars = []
    for aar in sorted(glob.glob(os.path.join(TARGET, folder, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, 'aar', name)
        stamp = os.path.join(out, '.classes-done')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
                if os.path.exists(jar):
                    extract_jar(jar, classes)
            open(stamp, 'w').close()
        aars.append(out)
    return aars


def framework_attrs():
    cache = os.path.join(TARGET, 'framework-attrs.txt')
    if not os.path.exists(cache):
        dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'android:attr/(\w+)', dump)))
        with open(cache, 'w') as f:
            f.write('\n'.join(names))
    with open(cache) as f:
        return set(f.read().split())


NEW_FOLDER = re.compile(r'-v(\d+)$')


def rewrite_values(text, known):
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text, flags=re.S)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name.startswith('android:'):
                if name in seen or name[8:] not in known:
                    return ''
                seen.add(name)
                return '<attr name="%s"/>' % name
            return a.group(0)
        body = re.sub(r'<attr\b[^>]*/>', attr, m.group(2))
        body = re.sub(r'<attr\b[^>]*name="android:[^>]*[^/]>.*?</attr>', attr, body, flags=re.S)
        return m.group(1) + body + m.group(3)
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)


def rewrite_xml(text, known):
    text = re.sub(r'"@id/', '"@+id/', text)
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)


def copy_res(aar, known):
    src = os.path.join(aar, 'res')
    if not os.path.isdir(src) or not os.listdir(src):
        return None
    dest = os.path.join(TARGET, 'aar-res', os.path.basename(aar))
    if os.path.exists(dest + '.done'):
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    macros = {}
    for path in glob.glob(os.path.join(src, 'values*', '*.xml')):
        with open(path, encoding='utf-8') as fh:
            macros.update(re.findall(r'<macro name="([^"]+)">(.*?)</macro>', fh.read(), flags=re.S))
    for folder in os.listdir(src):
        v = NEW_FOLDER.search(folder)
        if v and int(v.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dest, folder))
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            out = os.path.join(dest, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(path, out)
                continue
            with open(path, encoding='utf-8') as fh:
                text = fh.read()
            while '@macro/' in text:
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)].strip(), text)
            text = rewrite_values(text, known) if folder.startswith('values') else rewrite_xml(text, known)
            with open(out, 'w', encoding='utf-8') as fh:
                fh.write(text)
    open(dest + '.done', 'w').close()
    return dest


def read_symbols(path):
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def library_r(package, names, app):
    types = {}
    for kind, rtype, name, _ in names:
        value = app.get((rtype, name), (kind, None))[1]
        if value is None and rtype == 'styleable' and kind == 'int':
            # an android: attr newer than API 29 was dropped from the styleable: alias it
            owner, _, attr = name.partition('_android_')
            value = app.get(('styleable', owner + '_' + attr), ('int', '0'))[1]
        if value is None:
            value = '{ }' if kind == 'int[]' else '0'
        types.setdefault(rtype, []).append('        public static %s %s = %s;' % (kind, name, value))
    out = ['package %s;' % package, '', 'public final class R {']
    for rtype, fields in sorted(types.items()):
        out += ['    public static final class %s {' % rtype] + fields + ['    }']
    out.append('}')
    path = os.path.join(GEN, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(out) + '\n')


def main():
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    aars = unpack_aars('aars', classes)
    unpack_aars('test-aars', test_classes)
    known = framework_attrs()
    res_dirs = [d for d in (copy_res(a, known) for a in aars) if d]

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols_dir = os.path.join(TARGET, 'r-txt')
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-S', APP_RES]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', GEN, '--custom-package', R_PACKAGES[0],
            '--extra-packages', ':'.join(R_PACKAGES[1:]), '--output-text-symbols', symbols_dir, '-F', APK]
    if os.path.isdir(os.path.join(BASE, 'src/main/assets')):
        cmd += ['-A', os.path.join(BASE, 'src/main/assets')]
    done = subprocess.run(cmd)
    if done.returncode != 0:
        sys.exit('aapt failed')
    app = read_symbols(os.path.join(symbols_dir, 'R.txt'))

    libraries = {}
    for aar in aars:
        rtxt = os.path.join(aar, 'R.txt')
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.exists(manifest):
            continue
        with open(manifest, encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        with open(rtxt) as f:
            rows = [tuple(line.split(None, 3)[:3]) + (None,) for line in f if line.strip()]
        libraries.setdefault(package, {}).update({(r[1], r[2]): r for r in rows})
    for package, rows in libraries.items():
        if package not in R_PACKAGES:
            library_r(package, rows.values(), app)

    config = os.path.join(test_classes, 'com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (APK, MANIFEST, R_PACKAGES[0]))


if __name__ == '__main__':
    main()
