#!/usr/bin/env python3
"""Finds which first-commit source files compile, for the left-out lists in leftout/*.txt.

Compiles (with javac, from target/app-src as tools/prep.sh lays it out) every Java file that is not
left out, drops each file that javac reports an error in, and repeats until what remains compiles.
With --add, it adds the dropped files to the left-out list of their part (shared/parts.tsv) and
prints them; without it, it only prints them. Run `mvn -q generate-sources` first, so that
target/app-src, target/classpath.txt and target/aar-classes exist.
Kotlin files are not checked here; the Java files that use them compile against the Kotlin classes
in target/classes, so compile those first (`mvn -q generate-sources kotlin:compile@compile`).
"""
import os, re, subprocess, sys, collections

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
T = os.environ.get('BUILD_DIR', 'target')
cp = open(f'{T}/classpath.txt').read().strip() + os.pathsep + f'{T}/aar-classes' + os.pathsep + f'{T}/classes'
files = sorted(os.path.join(d, f) for d, _, fs in os.walk(f'{T}/app-src') for f in fs if f.endswith('.java'))
def origin(p):
    rel = os.path.relpath(p, f'{T}/app-src')
    for base in ('src/main/java', 'stubs/java'):
        if os.path.exists(os.path.join(base, rel)):
            return os.path.join(base, rel)
    return 'generated:' + rel
dropped = []
live = set(files)
for it in range(200):
    args = ['javac', '-J-Xmx4g', '-d', f'{T}/fixpoint-out', '-cp', cp, '-encoding', 'UTF-8', '-nowarn',
            '-Xmaxerrs', '10000000', '-XDshould-stop.ifError=FLOW', '-implicit:none', '--release', '17']
    with open(f'{T}/fixpoint-files.txt', 'w') as f:
        f.write('\n'.join('"%s"' % x for x in sorted(live)))
    r = subprocess.run(args + ['@' + f'{T}/fixpoint-files.txt'], capture_output=True, text=True)
    bad = set()
    for line in r.stderr.splitlines():
        m = re.match(r'^(\S.*?\.java):\d+: error:', line)
        if m:
            bad.add(os.path.normpath(m.group(1)))
    bad &= live
    if r.returncode != 0 and not bad:
        print(r.stderr[-3000:]); sys.exit(1)
    if not bad:
        break
    orig = [origin(b) for b in bad]
    fatal = [o for o in orig if not o.startswith('src/main/java')]
    if fatal:
        print('errors outside the first-commit files:', fatal)
        print('\n'.join(l for l in r.stderr.splitlines() if any(os.path.relpath(x, '.') in l or x in l for x in bad if not origin(x).startswith('src/main/java')))[:5000])
        sys.exit(1)
    print(f'round {it}: {len(live)} files, {len(bad)} with errors', flush=True)
    live -= bad
    dropped += orig
print(f'compiles: {len(live)} files; dropped: {len(dropped)}')
if '--add' in sys.argv and dropped:
    part = {}
    for line in open('../shared/parts.tsv'):
        c = line.rstrip('\n').split('\t')
        if len(c) >= 3 and c[1] == 'file':
            part[c[2]] = c[0]
    by = collections.defaultdict(list)
    for d in dropped:
        by[part.get(d, 'core')].append(d)
    for p, ds in by.items():
        path = f'leftout/{p}.txt'
        old = set(open(path).read().split('\n')) if os.path.exists(path) else set()
        with open(path, 'w') as f:
            f.write('\n'.join(sorted(x for x in old | set(ds) if x)) + '\n')
else:
    print('\n'.join(sorted(dropped)))
