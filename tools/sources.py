#!/usr/bin/env python3
"""Links the sources that are in the build into one folder for kotlinc and javac.

The first commit's files stay in src/main/java. Every file there is in the build except those named
in sources-kept-out.txt (a path under src/main/java per line, or a folder ending in '/'; '#' starts a
comment). The list only shrinks as files are brought in.
usage: sources.py ROOT_DIR OUT_DIR [KEPT_OUT_LIST]
"""
import os, shutil, sys

root, out = sys.argv[1], sys.argv[2]
listing = sys.argv[3] if len(sys.argv) > 3 else os.path.join(root, 'sources-kept-out.txt')
src = os.path.join(root, 'src', 'main', 'java')
files, dirs = set(), []
for line in open(listing, encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        if line.endswith('/'):
            dirs.append(line)
        else:
            files.add(line)
shutil.rmtree(out, ignore_errors=True)
kept = linked = 0
for d, _, names in os.walk(src):
    for n in names:
        rel = os.path.relpath(os.path.join(d, n), src)
        if rel in files or any(rel.startswith(p) for p in dirs):
            kept += 1
            continue
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.join(d, n), dst)
        linked += 1
print(f'sources: {linked} files in the build, {kept} kept out (sources-kept-out.txt)')
