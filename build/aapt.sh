#!/usr/bin/env bash
# Runs Debian's aapt (Android 10) over the app's resources and those of the unpacked AARs:
# writes R.java for com.belronex.fleetcars, app and each library package with resources, and the
# resource apk plus test_config.properties that Robolectric reads.
# Usage: build/aapt.sh <maven target dir>
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
work=$target/aapt
mkdir -p "$work" "$target/classes" "$target/generated-test-resources/com/android/tools"

# The dependency plugin copies each AAR to <aars>/<group>-<artifact>/classes.jar, so that the
# classpath entry exists when Maven resolves it; here each such copy is replaced by the AAR's content.
python3 - "$aars" <<'PY'
import os, sys, zipfile
aars = sys.argv[1]
for name in os.listdir(aars):
    jar = os.path.join(aars, name, 'classes.jar')
    if os.path.isfile(jar) and 'AndroidManifest.xml' in zipfile.ZipFile(jar).namelist():
        os.replace(jar, jar + '.aar')
        zipfile.ZipFile(jar + '.aar').extractall(os.path.join(aars, name))
        os.remove(jar + '.aar')
        if not os.path.exists(jar):
            zipfile.ZipFile(jar, 'w').close()
PY

# Nothing to do when neither the resources, the manifest nor the libraries changed.
stamp=$( (find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" "$aars" -maxdepth 3 -printf '%p %T@\n'; cat "$0") | md5sum)
if [ "$(cat "$work/stamp" 2>/dev/null)" = "$stamp" ] && [ -f "$work/resources.ap_" ] && [ -f "$target/classes/com/belronex/fleetcars/R.class" ]; then
  exit 0
fi
rm -rf "$work/res" "$work/r"
mkdir -p "$work/res" "$work/r"

res_args=(-S "$root/src/main/res")
packages=(app)
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  manifest=$dir/AndroidManifest.xml
  [ -f "$manifest" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$work/res/$name"
    res_args+=(-S "$work/res/$name")
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

# Resources for API levels after 29 name framework attributes that Android 10's aapt lacks.
find "$work/res" -mindepth 2 -maxdepth 2 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -r {} +
# Android 10's aapt knows neither android:lStar, <macro>, the <id> tag nor a format on a framework
# attribute: rewrite those in the copies (a macro's uses get its value). It also wants the ids that
# only the dropped folders declared: each @id/ in a layout declares its id.
python3 - "$work/res" <<'PY'
import os, re, sys
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for f in files:
    for m in macro.finditer(open(f, encoding='utf-8').read()):
        macros[m.group(1)] = m.group(2).strip()
def value(v, depth=0):
    return re.sub(r'@macro/([\w.]+)', lambda m: value(macros.get(m.group(1), m.group(0)), depth + 1) if depth < 9 else m.group(0), v)
for f in files:
    t = open(f, encoding='utf-8').read()
    n = macro.sub('', t)
    n = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', '', n)
    n = re.sub(r' android:lStar="[^"]*"', '', n)
    n = re.sub(r'<id name="([^"]*)"\s*/>', r'<item name="\1" type="id"/>', n)
    n = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', n)
    n = re.sub(r'<dimen name="([^"]*)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', n)
    n = value(n)
    if '/layout' in f:
        n = n.replace('"@id/', '"@+id/')
    if n != t:
        open(f, 'w', encoding='utf-8').write(n)
PY

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.belronex.fleetcars' | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$work/r" \
  -F "$work/resources.ap_"

# The R classes (one per package, each with every id) are compiled here, once per change of the
# resources, straight into target/classes, where kotlinc and javac find them.
find "$work/r" -name R.java -exec perl -0777 -pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +
# The styleables that named android:lStar get it back in their R arrays (in id order, as aapt would
# have placed it): the libraries read its index, and the framework that Robolectric runs knows it.
python3 - "$aars" "$work/r" <<'PY'
import os, re, sys
aars, rdir = sys.argv[1], sys.argv[2]
names = set()
for d, _, fs in os.walk(aars):
    for f in fs:
        if f.endswith('.xml') and os.path.basename(d).startswith('values'):
            for m in re.finditer(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', open(os.path.join(d, f), encoding='utf-8').read(), re.S):
                if '<attr name="android:lStar"' in m.group(2):
                    names.add(m.group(1).replace('.', '_'))
LSTAR = 0x01010647
for d, _, fs in os.walk(rdir):
    for f in fs:
        if f != 'R.java':
            continue
        path = os.path.join(d, f)
        t = open(path, encoding='utf-8').read()
        for name in names:
            m = re.search(r'public static final int\[\] %s = \{([^}]*)\};\n((?:\s*public static final int %s_\w+ = \d+;\n)*)' % (name, name), t)
            if not m or '_android_lStar ' in m.group(2):
                continue
            ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
            pos = sum(1 for v in ids if v < LSTAR)
            ids.insert(pos, LSTAR)
            fields = re.sub(r'(%s_\w+ = )(\d+);' % name, lambda g: g.group(1) + str(int(g.group(2)) + (int(g.group(2)) >= pos)) + ';', m.group(2))
            fields += '        public static final int %s_android_lStar = %d;\n' % (name, pos)
            array = 'public static final int[] %s = {\n            %s\n        };\n' % (name, ', '.join('0x%08x' % v for v in ids))
            t = t[:m.start()] + array + fields + t[m.end():]
        open(path, 'w', encoding='utf-8').write(t)
PY
sum=$(find "$work/r" -name R.java | sort | xargs cat | md5sum | cut -d' ' -f1)
if [ "$(cat "$work/r.md5" 2>/dev/null)" != "$sum" ] || [ ! -f "$target/classes/com/belronex/fleetcars/R.class" ]; then
  javac -nowarn -encoding UTF-8 -J-Xmx2g -d "$target/classes" $(find "$work/r" -name R.java)
  echo "$sum" > "$work/r.md5"
fi

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$work/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.belronex.fleetcars
PROPS
echo "$stamp" > "$work/stamp"
