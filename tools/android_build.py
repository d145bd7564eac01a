#!/usr/bin/env python3
"""The Android steps of the Maven build that no Maven plugin does here.

Called by exec-maven-plugin in generate-sources with the build folder and the pom's excluded.sources:
- links src/main/java, less the excluded sources, and the stand-ins in stubs/src into target/src-main,
  which the compilers read;
- unpacks the classes of every AAR in target/aars.txt into target/classes, and rewrites its res/
  into the form Debian's aapt (v1) reads (see ../shared/BUILD-NOTES.md);
- runs aapt over src/main/res and the AARs' res: target/resources.ap_, and the R classes of the AAR
  packages and of the project's packages whose R is not checked in;
- writes Robolectric's test_config.properties, which points it at that resource file.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
EXCLUDED = [s.strip().rstrip('/') for s in (sys.argv[2] if len(sys.argv) > 2 else '').split(',') if s.strip()]
JAVA = os.path.join(ROOT, 'src/main/java')
SOURCES = os.path.join(TARGET, 'src-main')
STUBS = os.path.join(ROOT, 'stubs/src')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def excluded(relative):
    return any(relative == e or relative.startswith(e + '/') for e in EXCLUDED)


def link_sources():
    shutil.rmtree(SOURCES, ignore_errors=True)
    for top in (JAVA, STUBS):
        for folder, _, names in os.walk(top):
            for name in names:
                source = os.path.join(folder, name)
                relative = os.path.relpath(source, top)
                if top == STUBS or not excluded(relative):
                    os.makedirs(os.path.join(SOURCES, os.path.dirname(relative)), exist_ok=True)
                    os.symlink(source, os.path.join(SOURCES, relative))


def rewrite_values(text, core):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    if core:
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


def rewrite_res(source, destination, core):
    shutil.rmtree(destination, ignore_errors=True)
    for folder in os.listdir(source):
        version = re.search(r'-v(\d+)', folder)
        if version and int(version.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(destination, folder))
        for name in os.listdir(os.path.join(source, folder)):
            path = os.path.join(source, folder, name)
            if not name.endswith('.xml'):
                shutil.copy(path, os.path.join(destination, folder, name))
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            if folder.startswith('values'):
                text = rewrite_values(text, core)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(os.path.join(destination, folder, name), 'w', encoding='utf-8') as f:
                f.write(text)


def unpack_aars():
    """Returns the (package, rewritten res folder) of each AAR."""
    with open(os.path.join(TARGET, 'aars.txt')) as f:
        aars = [p for p in f.read().strip().split(os.pathsep) if p]
    classes = os.path.join(TARGET, 'classes')
    found = []
    for aar in aars:
        home = os.path.join(TARGET, 'aars', os.path.basename(aar)[:-4])
        stamp = os.path.join(home, '.unpacked')
        with zipfile.ZipFile(aar) as archive:
            manifest = archive.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if not (os.path.exists(stamp) and os.path.isdir(classes)):
                shutil.rmtree(home, ignore_errors=True)
                archive.extractall(home)
                jars = [os.path.join(home, 'classes.jar')]
                libs = os.path.join(home, 'libs')
                if os.path.isdir(libs):
                    jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
                for jar in filter(os.path.exists, jars):
                    with zipfile.ZipFile(jar) as inner:
                        for entry in inner.namelist():
                            if entry.endswith('.class') and not entry.endswith('module-info.class') \
                                    or entry.startswith('META-INF/') and entry.endswith('.kotlin_module'):
                                inner.extract(entry, classes)
                if os.path.isdir(os.path.join(home, 'res')):
                    rewrite_res(os.path.join(home, 'res'), os.path.join(home, 'res-aapt'), package == 'androidx.core')
                open(stamp, 'w').close()
        if os.path.isdir(os.path.join(home, 'res-aapt')):
            found.append((package, os.path.join(home, 'res-aapt')))
        else:
            found.append((package, None))
    return found


def own_r_packages():
    """The packages whose R the sources use, and those whose R is checked in."""
    used, checked_in = set(), set()
    for folder, _, names in os.walk(SOURCES):
        for name in names:
            with open(os.path.join(folder, name), encoding='utf-8') as f:
                text = f.read()
            package = re.search(r'^package ([\w.]+)', text, re.M).group(1)
            if name == 'R.java':
                checked_in.add(package)
            imported = re.findall(r'^import ([\w.]+)\.R;?\s*$', text, re.M)
            used.update(imported)
            if not imported and re.search(r'(?<![\w.])R\.\w+\.\w', text):
                used.add(package)
    return used, checked_in


def run_aapt(aars):
    used, checked_in = own_r_packages()
    generated = os.path.join(TARGET, 'generated-r')
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    packages = sorted(({p for p, _ in aars} | used) - checked_in - {'ir.dradero.movieapp'})
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
               '-S', os.path.join(ROOT, 'src/main/res')]
    for _, res in aars:
        if res:
            command += ['-S', res]
    command += ['-I', FRAMEWORK, '-J', generated, '-F', os.path.join(TARGET, 'resources.ap_'),
                '--extra-packages', ':'.join(packages)]
    if subprocess.run(command).returncode:
        sys.exit('aapt failed: see its messages above')
    for folder, _, names in os.walk(generated):
        for name in names:
            relative = os.path.relpath(os.path.join(folder, name), generated)
            package = os.path.dirname(relative).replace('/', '.')
            if package in checked_in:
                continue
            os.makedirs(os.path.join(SOURCES, os.path.dirname(relative)), exist_ok=True)
            shutil.copy(os.path.join(folder, name), os.path.join(SOURCES, relative))


def write_test_config():
    folder = os.path.join(TARGET, 'test-classes/com/android/tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_custom_package=ir.dradero.movieapp\n')


link_sources()
run_aapt(unpack_aars())
write_test_config()
