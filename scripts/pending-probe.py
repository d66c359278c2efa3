#!/usr/bin/env python3
# Which pending sources compile now? Runs kotlinc then javac over the candidates to a fixed point (a file with errors
# is dropped and the rest compiled again) and writes WORK/ok.txt, WORK/bad.txt (file<TAB>first errors) and the full
# compiler output of each round (WORK/kotlin-itN.log, WORK/javac-itN.log). See README, 'The pending list'.
# usage: python3 scripts/pending-probe.py --root . --work /tmp/probe   (all of src/main/java, pending or built)
import os, re, subprocess, shutil, sys, time
import argparse
ap=argparse.ArgumentParser(description='fixed point: which candidate sources compile together with the built ones')
ap.add_argument('--root',required=True); ap.add_argument('--work',required=True)
ap.add_argument('cands',nargs='?',help='file of candidate paths (src/main/java/...); default: every source under src/main/java')
ap.add_argument('--xmx',default='4g'); ap.add_argument('--cp'); ap.add_argument('--kotlinc-cp')
a=ap.parse_args(); ROOT=a.root.rstrip('/'); W=a.work; os.makedirs(W,exist_ok=True)
if not a.cp:  # the app's compile classpath (and R.java), from one maven compile of the project
    a.cp=W+'/cp.txt'
    subprocess.run(['mvn','-B','-q','compile','dependency:build-classpath','-Dmdep.outputFile='+a.cp],cwd=ROOT,check=True)
if not a.kotlinc_cp:  # the Kotlin compiler the build uses
    a.kotlinc_cp=W+'/kotlinc-cp.txt'
    kv=re.search(r'<kotlin.version>([^<]+)',open(ROOT+'/pom.xml').read()).group(1)
    open(W+'/pom.xml','w').write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>probe</groupId>'
        '<artifactId>kotlinc</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
        f'<artifactId>kotlin-compiler-embeddable</artifactId><version>{kv}</version></dependency></dependencies></project>')
    subprocess.run(['mvn','-B','-q','-f',W+'/pom.xml','dependency:build-classpath','-Dmdep.outputFile='+a.kotlinc_cp],check=True)
cp=':'.join(p for p in open(a.cp).read().strip().split(':') if not p.endswith('.aar'))
kcp=open(a.kotlinc_cp).read().strip()
gen=ROOT+'/app/target/generated-sources/aapt'
if a.cands: allf=sorted(set(l.strip() for l in open(a.cands) if l.startswith('src/')))
else: allf=sorted(os.path.relpath(os.path.join(dp,f),ROOT) for dp,_,fs in os.walk(ROOT+'/src/main/java') for f in fs if f.endswith(('.kt','.java')))
extra=[ROOT+'/stubs/java'] if os.path.isdir(ROOT+'/stubs/java') else []
bad={}
def stage(files):
    s=W+'/src'; shutil.rmtree(s, ignore_errors=True)
    for f in files:
        d=os.path.join(s, f[len('src/main/java/'):]); os.makedirs(os.path.dirname(d), exist_ok=True); shutil.copy(os.path.join(ROOT,f), d)
    return s
def rel(p):
    p=p.replace('file://','')
    if p.startswith(W+'/src/'): return 'src/main/java/'+p[len(W+'/src/'):]
    return p
it=0
while True:
    it+=1
    files=[f for f in allf if f not in bad]
    s=stage(files)
    ko=W+'/kout'; shutil.rmtree(ko, ignore_errors=True)
    t=time.time()
    if not any(f.endswith('.kt') for f in files): os.makedirs(ko); r=subprocess.CompletedProcess([],0,'','')
    else: r=subprocess.run(['java','-Xmx'+a.xmx,'-cp',kcp,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-d',ko,'-cp',cp,'-jvm-target','17','-no-stdlib','-no-reflect',
        '-Xnullability-annotations=@android.annotation:warn','-nowarn',s,gen]+extra, capture_output=True, text=True)
    open(W+f'/kotlin-it{it}.log','w').write(r.stdout+r.stderr)
    errs={}
    for line in (r.stdout+r.stderr).splitlines():
        m=re.match(r'^(?:e: )?(?:file://)?(/[^:]+\.(?:kt|java)):(\d+):\d+:? (?:error: )?(.*)$', line)
        if m and 'warning:' not in line[:len(m.group(1))+20]: errs.setdefault(rel(m.group(1)),[]).append('kt:'+m.group(3))
        elif line.startswith('e: '): errs.setdefault('?',[]).append(line)
    print(f'it{it} kotlin {len(files)} files rc={r.returncode} errfiles={len(errs)} {time.time()-t:.0f}s', flush=True)
    if '?' in errs: print('\n'.join(errs['?'][:20]))
    if r.returncode!=0 and not [k for k in errs if k!='?']:
        print((r.stdout+r.stderr)[-3000:]); sys.exit(1)
    if errs:
        for k,v in errs.items():
            if k.startswith('src/'): bad[k]=v
        continue
    jo=W+'/jout'; shutil.rmtree(jo, ignore_errors=True); os.makedirs(jo)
    jf=[os.path.join(dp,f) for dp,_,fs in os.walk(s) for f in fs if f.endswith('.java')]+[os.path.join(dp,f) for dp,_,fs in os.walk(gen) for f in fs if f.endswith('.java')]
    for e in extra: jf+=[os.path.join(dp,f) for dp,_,fs in os.walk(e) for f in fs if f.endswith('.java')]
    open(W+'/jfiles','w').write('\n'.join(jf))
    t=time.time()
    r=subprocess.run(['javac','-J-Xmx'+a.xmx,'-nowarn','-proc:none','--release','17','-encoding','UTF-8','-Xmaxerrs','100000','-d',jo,'-cp',cp+':'+ko,'@'+W+'/jfiles'],capture_output=True,text=True)
    open(W+f'/javac-it{it}.log','w').write(r.stderr)
    errs={}
    for line in r.stderr.splitlines():
        m=re.match(r'^(/[^:]+\.java):(\d+): error: (.*)$', line)
        if m: errs.setdefault(rel(m.group(1)),[]).append('java:'+m.group(3))
    print(f'it{it} javac rc={r.returncode} errfiles={len(errs)} {time.time()-t:.0f}s', flush=True)
    if r.returncode!=0 and not errs: print(r.stderr[-3000:]); sys.exit(1)
    nb=[k for k in errs if k.startswith('src/')]
    if not nb:
        if errs: print('errors outside src:', list(errs)[:5]); 
        break
    for k in nb: bad[k]=errs[k]
ok=[f for f in allf if f not in bad]
open(W+'/ok.txt','w').write('\n'.join(ok)+'\n')
with open(W+'/bad.txt','w') as f:
    for k in sorted(bad): f.write(k+'\t'+' | '.join(bad[k][:3])[:400]+'\n')
print('ok',len(ok),'bad',len(bad))
