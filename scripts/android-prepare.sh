#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml). Does what Maven can't for an Android app:
# 1. puts the classes of each AAR on the class path (target/classes; test-only AARs in target/test-classes);
# 2. links the resources with Debian's aapt: R for com.store.comic and the libraries, and the resource package Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/aapt" "$t/generated-sources/r"

# 1. AAR classes (once per set of AARs)
stamp=$t/aar/.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$t/aars" "$t/aars-all" -newer "$stamp" -name '*.aar' 2>/dev/null)" ]; then
  for aar in "$t"/aars-all/*.aar; do
    name=$(basename "$aar" .aar); dir=$t/aar/$name
    if [ -f "$t/aars/$name.aar" ]; then out=$t/classes; else out=$t/test-classes; fi
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    [ "$out" = "$t/classes" ] && [ -d "$dir/res" ] && echo "$dir" >> "$t/aar/.res-dirs.new"
  done
  sort -u "$t/aar/.res-dirs.new" > "$t/aar/.res-dirs"; rm -f "$t/aar/.res-dirs.new"
  # aapt 1 can't read a few newer forms in the libraries' values and layouts
  python3 - $(cat "$t/aar/.res-dirs") <<'PY'
import os, re, sys
for d in sys.argv[1:]:
    res = os.path.join(d, 'res'); refs = set(); declared = set()
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'): continue
            p = os.path.join(root, f); s = open(p, encoding='utf-8').read(); o = s
            if os.path.basename(root).startswith('values'):
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
                s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
                for a, b in re.findall(r'<item (?:type="id" name="([^"]+)"|name="([^"]+)" type="id")', s):
                    declared.add(a or b)
            refs |= set(re.findall(r'@id/([A-Za-z0-9_.]+)', s))
            if s != o: open(p, 'w', encoding='utf-8').write(s)
    missing = sorted(refs - declared)
    if missing:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'aapt1_ids.xml'), 'w') as out:
            out.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % m for m in missing) + '</resources>\n')
PY
  touch "$stamp"
fi

# 2. aapt
astamp=$t/aapt/.stamp
if [ ! -f "$astamp" ] || [ "$stamp" -nt "$astamp" ] || [ -n "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer "$astamp" 2>/dev/null)" ]; then
  args=(); pkgs=()
  for dir in $(cat "$t/aar/.res-dirs"); do
    args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"$//')
    [ -n "$pkg" ] && pkgs+=("$pkg")
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
    -S "$base/src/main/res" "${args[@]}" --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/aapt/resources.ap_"
  touch "$astamp"
fi
