#!/usr/bin/env python3
"""Build-time Android resource step for Maven (run by exec-maven-plugin in generate-sources).

 1. unzips every AAR that maven-dependency-plugin copied to <build>/aar-files into <build>/aars/<name>;
 2. unzips each AAR's classes.jar and libs/*.jar into <build>/classes of the android-libs module, whose
    jar (or, in a reactor build, target/classes) the app module depends on;
 3. copies each AAR's res/ to <build>/aar-res/<name>, rewriting what Debian's aapt v1 can't read
    (<id name=..>, <macro>/@macro/, duplicate <attr> in a declare-styleable, format= on android: attrs,
    <dimen>30%</dimen>, forward @id/ references in layouts);
 4. builds <build>/framework-extra.apk: every public attr/color/dimen/string/drawable/integer/bool/id of
    android-all (API 35) that framework-res.apk (API 29) lacks, with its real id (android:lStar & co.);
 5b. generates kotlinx.android.synthetic.main.<layout>(.view) stand-ins from the app's layouts (an Activity's and a
    Fragment's keep each view first found, as Kotlin's synthetics do);
 5. runs aapt: app res first, then AAR res as overlays, R.java for the app and every library package,
    <build>/resources.ap_ for Robolectric;
 6. writes com/android/tools/test_config.properties for Robolectric's binary resources mode.
usage: android_prepare.py libs BUILD_DIR      (steps 1-2, android-libs module)
       android_prepare.py app BUILD_DIR BASEDIR APP_PACKAGE ANDROID_ALL_JAR LIBS_BUILD_DIR   (steps 3-6)
"""
import glob, os, re, shutil, subprocess, sys, zipfile

mode, build = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

if mode == 'libs':   # android-libs module: 1+2
    aars, classes = os.path.join(build, 'aars'), os.path.join(build, 'classes')
    shutil.rmtree(aars, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for f in sorted(glob.glob(os.path.join(build, 'aar-files', '*.aar'))):
        out = os.path.join(aars, os.path.basename(f)[:-4])
        zipfile.ZipFile(f).extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')
                                           or n.startswith('META-INF/services/') or n.endswith('.kotlin_module')])
    print(f'android_prepare libs: unpacked {len(os.listdir(aars))} AARs into {classes}')
    sys.exit(0)

# app module: 3-6.  usage: android_prepare.py app BUILD BASEDIR APP_PACKAGE ANDROID_ALL_JAR LIBS_BUILD_DIR
base, app_pkg, android_all, libs_build = sys.argv[3:7]
aars = os.path.join(libs_build, 'aars')
aar_res = os.path.join(build, 'aar-res')
gen_r = os.path.join(build, 'generated-sources', 'r')
gen_test = os.path.join(build, 'generated-test-resources', 'android')
for d in (aar_res, gen_r):
    shutil.rmtree(d, ignore_errors=True)
for d in (aar_res, gen_r, gen_test):
    os.makedirs(d, exist_ok=True)
names = sorted(os.listdir(aars))

# 3: copy + rewrite AAR res for aapt v1
macros, res_dirs, packages = {}, [], []
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
for name in names:
    src = os.path.join(aars, name, 'res')
    man = open(os.path.join(aars, name, 'AndroidManifest.xml'), encoding='utf-8').read()
    packages.append(re.search(r'package="([^"]+)"', man).group(1))
    if not os.path.isdir(src) or not os.listdir(src):
        continue
    dst = os.path.join(aar_res, name)
    shutil.copytree(src, dst)
    res_dirs.append(dst)
    for vf in glob.glob(os.path.join(dst, 'values*', '*.xml')):
        for m in MACRO.finditer(open(vf, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()

def dedupe_styleable(m):
    seen, out = set(), []
    for part in re.split(r'(<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>)', m.group(2), flags=re.S):
        a = re.match(r'<attr\b[^>]*name="([^"]+)"', part)
        if a:
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
        out.append(part)
    return m.group(1) + ''.join(out) + m.group(3)

def expand_macros(text):
    for _ in range(10):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text

for d in res_dirs:
    for f in glob.glob(os.path.join(d, '*', '*.xml')):
        t = open(f, encoding='utf-8').read()
        o = expand_macros(MACRO.sub('', t))
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            # redefining a framework attr's format inside a styleable is an error for aapt v1
            o = re.sub(r'(<attr\b[^>]*?)\sformat="[^"]*"([^>]*name="android:)', r'\1\2', o)
            o = re.sub(r'(<attr\b[^>]*name="android:[^"]+")\s+format="[^"]*"', r'\1', o)
            o = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', o)
            o = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', o)
            o = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', o)
            o = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', dedupe_styleable, o, flags=re.S)
        else:  # aapt v1 wants an id declared (@+id) before a plain @id/ reference in the same file
            o = re.sub(r'"@id/', '"@+id/', o)
        if o != t:
            open(f, 'w', encoding='utf-8').write(o)

# 4: framework-extra.apk: public framework resources of android-all (API 35) that framework-res.apk
#    (API 29) lacks, with their real ids (android:lStar, @android:color/system_accent1_100, ...)
fx = os.path.join(build, 'framework-extra')
fx_apk = os.path.join(build, 'framework-extra.apk')
FX_TYPES = {  # R inner class -> value written for the placeholder
    'attr': None, 'color': '<color name="{n}">#00000000</color>', 'dimen': '<dimen name="{n}">0dp</dimen>',
    'string': '<string name="{n}">{n}</string>', 'drawable': '<drawable name="{n}">#00000000</drawable>',
    'integer': '<integer name="{n}">0</integer>', 'bool': '<bool name="{n}">false</bool>',
    'id': '<item type="id" name="{n}"/>'}
if not os.path.exists(fx_apk):
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True, check=True).stdout
    old = set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/\w+)', dump))
    values, public = [], []
    fmt = 'reference|string|integer|boolean|color|float|dimension|fraction'
    for typ, tmpl in FX_TYPES.items():
        jp = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$' + typ],
                            capture_output=True, text=True, check=True).stdout
        for n, v in sorted(re.findall(r'public static final int (\w+) = (\d+);', jp), key=lambda x: int(x[1])):
            if f'{typ}/{n}' in old:
                continue
            values.append(f'  <attr name="{n}" format="{fmt}"/>' if typ == 'attr' else '  ' + tmpl.format(n=n))
            public.append(f'  <public type="{typ}" name="{n}" id="0x{int(v):08x}"/>')
    os.makedirs(os.path.join(fx, 'res', 'values'), exist_ok=True)
    open(os.path.join(fx, 'res', 'values', 'values.xml'), 'w').write('<resources>\n' + '\n'.join(values) + '\n</resources>\n')
    open(os.path.join(fx, 'res', 'values', 'public.xml'), 'w').write('<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    open(os.path.join(fx, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(fx, 'AndroidManifest.xml'),
                    '-S', os.path.join(fx, 'res'), '-F', fx_apk], check=True)

# 5: aapt
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
ap = os.path.join(build, 'resources.ap_')
# R packages that the app's own code names (its white-label id, its SDK folders, the stand-ins' packages)
APP_R_PACKAGES = ['com.norvirex.norvirex', 'com.norvirex.zimbabwecricket', 'com.evtetra.sdk', 'com.tenbis.library',
                  'com.norvirex.android', 'com.lanbeto', 'com.razorpay', 'com.luck.picture.lib', 'com.msa.dateedittext',
                  'androidx.media2.widget', 'com.andrognito.flashbar', 'com.cyvazo.android']
man_pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
extra = sorted(set(p for p in packages + APP_R_PACKAGES if p != man_pkg))
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-S', os.path.join(base, 'src', 'main', 'res')]
for d in res_dirs:
    cmd += ['-S', d]
assets = os.path.join(base, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['-I', FRAMEWORK, '-I', fx_apk, '-J', gen_r, '-F', ap, '--extra-packages', ':'.join(extra)]
r = subprocess.run(cmd, capture_output=True, text=True)
err = '\n'.join(l for l in r.stderr.splitlines() if 'ResourceType W' not in l)
if err.strip():
    print(err, file=sys.stderr)
if r.returncode:
    sys.exit('aapt failed')

# 5b: kotlinx.android.synthetic.* stand-in (the compiler plugin refuses to run since Kotlin 1.8):
#     one Kotlin file per layout with findViewById-backed extension properties
syn = os.path.join(build, 'generated-sources', 'synthetic')
shutil.rmtree(syn, ignore_errors=True)
WIDGET_PKG = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
              'TextureView': 'android.view', 'WebView': 'android.webkit'}
layout_files = {os.path.basename(f)[:-4]: f for f in sorted(glob.glob(os.path.join(base, 'src', 'main', 'res', 'layout', '*.xml')))}

def with_includes(lf, seen=()):
    # a layout's text with the layouts it <include>s, as the synthetic properties reach their views too
    text = open(lf, encoding='utf-8').read()
    for inc in re.findall(r'<include\b[^>]*layout="@layout/(\w+)"', text):
        if inc in layout_files and inc not in seen:
            text += with_includes(layout_files[inc], seen + (inc,))
    return text

# only the layouts that the sources in the build import (a layout may name a view class that is kept out)
used = set()
for d, _, ns in os.walk(os.path.join(build, 'src-main'), followlinks=True):
    for n in ns:
        if n.endswith('.kt'):
            used |= set(re.findall(r'kotlinx\.android\.synthetic\.main\.(\w+)', open(os.path.join(d, n), encoding='utf-8', errors='replace').read()))
for lf in sorted(glob.glob(os.path.join(base, 'src', 'main', 'res', 'layout*', '*.xml'))):
    layout = os.path.basename(lf)[:-4]
    if layout not in used:
        continue
    ids = {}
    for m in re.finditer(r'<([\w.]+)((?:\s+[\w:]+\s*=\s*"[^"]*")*)\s*/?>', with_includes(lf)):
        tag, attrs = m.group(1), m.group(2)
        idm = re.search(r'android:id\s*=\s*"@\+?id/(\w+)"', attrs)
        if not idm or idm.group(1) in ids:
            continue
        if tag in ('include', 'merge', 'fragment', 'requestFocus'):
            typ = 'android.view.View'
        elif '.' in tag:  # a package segment that is a Kotlin keyword (in.myinnos...) needs backticks
            typ = '.'.join(f'`{p}`' if p in ('in', 'is', 'as', 'fun', 'object', 'typealias', 'val', 'var') else p
                           for p in tag.split('.'))
        else:
            typ = WIDGET_PKG.get(tag, 'android.widget') + '.' + tag
        ids[idm.group(1)] = typ
    for sub, receivers in (('', ['android.app.Activity', 'android.app.Dialog', 'androidx.fragment.app.Fragment']),
                           ('.view', ['android.view.View'])):
        pkg = f'kotlinx.android.synthetic.main.{layout}{sub}'
        out = [f'@file:Suppress("unused", "RemoveRedundantQualifierName")\npackage {pkg}\n']
        for name, typ in ids.items():
            for r in receivers:
                rid = f'{app_pkg}.R.id.{name}'
                if r.endswith('Dialog') or r.endswith('View'):  # looked up on every use
                    get = f'findViewById<{typ}>({rid})'
                else:  # an Activity keeps the view it first finds, a Fragment until its view is destroyed
                    root = 'view!!' if r.endswith('Fragment') else 'window.decorView'
                    get = f'kotlinx.android.synthetic.cachedView({root}, {rid}) {{ {root}.findViewById<{typ}>({rid}) }}'
                out.append(f'inline val {r}.{name}: {typ} get() = {get}!!')
        d = os.path.join(syn, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'synthetic.kt'), 'w').write('\n'.join(out) + '\n')

# Kotlin's synthetic properties keep each view first found (their _$_findViewCache): one cache per Activity window or
# Fragment view, kept on that view
d = os.path.join(syn, 'kotlinx', 'android', 'synthetic')
os.makedirs(d, exist_ok=True)
open(os.path.join(d, 'cache.kt'), 'w').write(f'''@file:Suppress("UNCHECKED_CAST")
package kotlinx.android.synthetic

fun <T : android.view.View> cachedView(root: android.view.View, id: Int, find: () -> T?): T? {{
    val cache = root.getTag({app_pkg}.R.id.synthetic_view_cache) as android.util.SparseArray<android.view.View>?
        ?: android.util.SparseArray<android.view.View>().also {{ root.setTag({app_pkg}.R.id.synthetic_view_cache, it) }}
    return cache.get(id) as T? ?: find()?.also {{ cache.put(id, it) }}
}}
''')

# 6: Robolectric test config
os.makedirs(os.path.join(gen_test, 'com', 'android', 'tools'), exist_ok=True)
with open(os.path.join(gen_test, 'com', 'android', 'tools', 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={manifest}\n')
    f.write(f'android_resource_apk={ap}\n')
    if os.path.isdir(assets):
        f.write(f'android_merged_assets={assets}\n')
    f.write(f'android_custom_package={man_pkg}\n')
print(f'android_prepare: {len(names)} AARs, {len(res_dirs)} res dirs, R for {len(extra) + 1} packages')
