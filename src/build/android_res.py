#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Arguments: BASEDIR BUILD_DIR APP_PACKAGE FRAMEWORK_RES_APK LEFT_OUT
1. Mirrors src/main/java into BUILD_DIR/src-main (symlinks), less the LEFT_OUT files (comma-separated paths).
2. Unpacks every AAR that Maven resolved (BUILD_DIR/android/aars-{main,test}.txt) and puts its classes.jar and libs/
   into BUILD_DIR/classes (test-only AARs: BUILD_DIR/test-classes).
3. Stages the app's res/ and each AAR's res/ with the rewrites Debian's aapt v1 needs, runs aapt once to learn which
   resources exist, pins every resource of the given R.java to its id with a generated values/public.xml, runs aapt
   again to write BUILD_DIR/android/resources.ap_ and the libraries' R classes, and fails where an id differs.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

basedir, build, pkg, fwres, left_out = sys.argv[1:6]
android = os.path.join(build, 'android')
r_java = os.path.join(basedir, 'src/main/java', *pkg.split('.'), 'R.java')
manifest = os.path.join(basedir, 'src/main/AndroidManifest.xml')


def fail(msg):
    sys.exit('android_res: ' + msg)


if not shutil.which('aapt') or not os.path.exists(fwres):
    fail('needs Debian\'s aapt v1 and framework-res: apt-get install -y aapt android-framework-res')

# 1. source mirror
src, mirror = os.path.join(basedir, 'src/main/java'), os.path.join(build, 'src-main')
skip = {p.strip() for p in left_out.split(',') if p.strip()}
shutil.rmtree(mirror, ignore_errors=True)
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if rel in skip:
            continue
        os.makedirs(os.path.join(mirror, os.path.dirname(rel)), exist_ok=True)
        os.symlink(os.path.join(root, f), os.path.join(mirror, rel))


# 2. AARs
def stamp():
    """What the resource step reads: when it is unchanged, the step's outputs (and so the compiled R) stay as they are."""
    parts = [open(r_java).read(), open(manifest).read()]
    for name in ('aars-main.txt', 'aars-test.txt'):
        path = os.path.join(android, name)
        parts.append(open(path).read() if os.path.exists(path) else '')
    for root, _, files in sorted(os.walk(os.path.join(basedir, 'src/main/res'))):
        for f in sorted(files):
            path = os.path.join(root, f)
            parts.append('%s %d %d' % (path, os.path.getsize(path), os.path.getmtime(path)))
    return '\n'.join(parts)


stamp_file = os.path.join(android, 'inputs.stamp')
if os.path.exists(stamp_file) and open(stamp_file).read() == stamp() and \
        os.path.exists(os.path.join(android, 'resources.ap_')):
    print('android_res: resources unchanged')
    sys.exit(0)


def aar_list(name):
    path = os.path.join(android, name)
    text = open(path).read().strip() if os.path.exists(path) else ''
    return [p for p in text.split(os.pathsep) if p]


main_aars, test_aars = aar_list('aars-main.txt'), aar_list('aars-test.txt')
aars = main_aars + [a for a in test_aars if a not in main_aars]
packages, res_dirs = [], []
for aar in aars:
    name = os.path.basename(aar)[:-4]
    out = os.path.join(build, 'aar', name)
    if not os.path.exists(os.path.join(out, '.done')):
        shutil.rmtree(out, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(out)
        classes = os.path.join(build, 'classes' if aar in main_aars else 'test-classes')
        jars = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs))] if os.path.isdir(libs) else []
        for jar in filter(os.path.exists, jars):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.endswith('module-info.class')])
        open(os.path.join(out, '.done'), 'w').close()
    m = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read())
    if m and m.group(1) not in packages and m.group(1) != pkg:
        packages.append(m.group(1))
    if os.path.isdir(os.path.join(out, 'res')):
        res_dirs.append((name, os.path.join(out, 'res')))

# 3. staged resources
VERSION_QUALIFIER = re.compile(r'-v(\d+)$')


def stage(res, dest, app=False):
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(os.path.join(dest, 'values'))
    for d in sorted(os.listdir(res)) if os.path.isdir(res) else []:
        m = VERSION_QUALIFIER.search(d)
        if m and int(m.group(1)) >= 30:
            continue  # API 30+ configurations name framework resources aapt v1 lacks
        for f in sorted(os.listdir(os.path.join(res, d))):
            data = open(os.path.join(res, d, f), 'rb').read()
            kind, target = d, f
            if d.startswith('values') and f.endswith('.xml'):
                t = data.decode('utf-8')
                t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                           lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), t)
                t = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                           r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
                data = t.encode('utf-8')
            elif f.endswith('.xml'):
                data = data.replace(b'="@id/', b'="@+id/')
                if app and d == 'navigation':
                    kind, target = 'xml', 'navigation__' + f
                    alias = os.path.join(dest, 'values', 'zz_navigation_' + f)
                    os.makedirs(os.path.dirname(alias), exist_ok=True)
                    open(alias, 'w').write('<resources><item type="navigation" name="%s">@xml/navigation__%s</item>'
                                           '</resources>\n' % (f[:-4], f[:-4]))
            os.makedirs(os.path.join(dest, kind), exist_ok=True)
            open(os.path.join(dest, kind, target), 'wb').write(data)


app_res = os.path.join(android, 'app-res')
stage(os.path.join(basedir, 'src/main/res'), app_res, app=True)
staged = []
for name, res in res_dirs:
    staged.append(os.path.join(android, 'aar-res', name))
    stage(res, staged[-1])


def aapt(out, extra=()):
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-I', fwres,
           '-S', app_res]
    for s in staged:
        cmd += ['-S', s]
    assets = os.path.join(basedir, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-F', out] + list(extra)
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        fail('aapt failed:\n' + r.stderr[-6000:])


def dump(apk):
    out = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    return {(t, n): int(i, 16) for i, t, n in re.findall(r'spec resource (0x[0-9a-f]{8}) [^:]+:([^/]+)/([^:]+):', out)}


# pass 1: which resources exist
aapt(os.path.join(android, 'pass1.ap_'))
existing = dump(os.path.join(android, 'pass1.ap_'))
by_field = {(t, n.replace('.', '_').replace('-', '_')): n for t, n in existing}

# the given R.java
fields, rtype = [], None
for line in open(r_java):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        rtype = m.group(1)
    m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(-?\w+);', line)
    if m and rtype:
        fields.append((rtype, m.group(1), int(m.group(2), 0) & 0xffffffff))

declared_ids = set()
for root, _, files in os.walk(app_res):
    if os.path.basename(root).startswith('values'):
        for f in files:
            for tag in re.findall(r'<item\b[^>]*>', open(os.path.join(root, f)).read()):
                if 'type="id"' in tag:
                    declared_ids.add(re.search(r'name="([^"]+)"', tag).group(1))
with open(os.path.join(app_res, 'values', 'zz_r_java_ids.xml'), 'w') as f:
    f.write('<resources>\n')
    for t, n, _ in fields:
        if t == 'id' and n not in declared_ids:
            f.write('  <item type="id" name="%s"/>\n' % n)
    f.write('</resources>\n')

pinned, undefined = [], []
for t, n, v in fields:
    real = n if t == 'id' else by_field.get((t, n))
    if real is None:
        undefined.append('%s/%s' % (t, n))
    elif t != 'anim':  # aapt v1 wants type 0x01 to be attr, so the anim type id can't be pinned (README)
        pinned.append((t, real, v))
with open(os.path.join(app_res, 'values', 'public.xml'), 'w') as f:
    f.write('<resources>\n')
    for t, n, v in pinned:
        f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v))
    f.write('</resources>\n')
open(os.path.join(android, 'undefined-ids.txt'), 'w').write('\n'.join(undefined) + '\n')

# pass 2: the real package and the libraries' R classes
gen = os.path.join(build, 'generated-sources', 'aapt')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
ap = os.path.join(android, 'resources.ap_')
aapt(ap, ['-m', '-J', gen, '--non-constant-id', '--extra-packages', ':'.join(packages)])
os.remove(os.path.join(gen, *pkg.split('.'), 'R.java'))  # the given R.java is compiled instead
final = dump(ap)
wrong = ['%s/%s R.java 0x%08x aapt 0x%08x' % (t, n, v, final.get((t, by_field.get((t, n), n)), 0))
         for t, n, v in fields if (t, n if t == 'id' else by_field.get((t, n))) in final
         and final[(t, n if t == 'id' else by_field[(t, n)])] != v]
if wrong:
    fail('resource ids differ from R.java:\n' + '\n'.join(wrong[:50]))
open(stamp_file, 'w').write(stamp())
print('android_res: %d AARs, %d R.java resources pinned, %d not defined yet (see %s)'
      % (len(aars), len(pinned), len(undefined), os.path.join(android, 'undefined-ids.txt')))
