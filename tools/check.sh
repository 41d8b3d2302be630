#!/usr/bin/env bash
# Compiles the build set plus the given first-commit files (paths under src/main/java) into a build folder
# of one's own, and prints the compiler errors (all of them, or only those in files matching $CHECK_GREP).
# usage: NAME=me [CHECK_GREP=regex] tools/check.sh [file ...]     (NAME picks the build folder /tmp/build-$NAME)
set -u
cd "$(dirname "$0")/.."
name=${NAME:-default}; out=/tmp/build-$name; mkdir -p "$out"
list=$out/kept-out.txt
python3 - "$list" "$@" <<'PY'
import sys
out, add = sys.argv[1], set(sys.argv[2:])
lines = [l for l in open('sources-kept-out.txt', encoding='utf-8') if l.split('#', 1)[0].strip() not in add]
open(out, 'w', encoding='utf-8').writelines(lines)
PY
# two builds at a time at most (2 cores): take whichever slot is free
for slot in 1 2 3; do
  exec 9>/tmp/norvirex-build-$slot.lock
  if [ $slot = 3 ]; then exec 9>/tmp/norvirex-build-1.lock; flock 9; break; fi
  flock -n 9 && break
done
mvn -B -o -q -pl app compile -Dapp.build.dir="$out/target" -Dkept.out="$list" > "$out/log.txt" 2>&1
rc=$?
grep -E "^\[ERROR\] .*(\.java|\.kt)|^e: |: error:" "$out/log.txt" | grep -E "${CHECK_GREP:-.}" | sed "s|$out/target/src-main/|src/main/java/|g" | sort -u > "$out/errors.txt"
echo "exit $rc; $(wc -l < "$out/errors.txt") error lines (full log: $out/log.txt, errors: $out/errors.txt)"
head -${CHECK_SHOW:-60} "$out/errors.txt"
