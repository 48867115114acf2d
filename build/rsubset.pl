#!/usr/bin/perl
# Writes one small R.java per AAR package, holding only the symbols listed in that AAR's R.txt,
# with the final IDs copied from the app's R.java (as AGP does). PACKAGE=@RESDIR instead takes the
# symbols that the resource folder RESDIR declares (the project's own modules' R). Usage:
#   rsubset.pl APP_R_JAVA OUT_DIR PACKAGE=R.txt|PACKAGE=@RESDIR [...]
use strict; use warnings; use File::Path qw(make_path); use File::Find;
sub ressymbols {                                            # "type name" keys declared in a res dir
  my ($dir, %k) = @_;
  find(sub { return unless -f $_; my ($type) = $File::Find::dir =~ m{/([a-z]+)[^/]*$};
    my ($name) = /^([^.]+)/;
    local $/; open my $f, '<', $_ or return; my $x = <$f>; close $f;
    $k{"id $1"} = 1 while $x =~ m{"\@\+id/(\w+)"}g;
    if ($type ne 'values') { $k{"$type $name"} = 1; return; }
    while ($x =~ m{<(string|color|dimen|bool|integer|plurals|style|declare-styleable|attr|item|integer-array|string-array|array)\b([^>]*)>}g) {
      my ($tag, $attrs) = ($1, $2); next unless $attrs =~ /\bname="([^"]+)"/; my $n = $1;
      next if $n =~ /^android:/; $n =~ s/\./_/g;
      if ($tag eq 'item') { $k{"$1 $n"} = 1 if $attrs =~ /\btype="(\w+)"/; next; }
      $tag = 'array' if $tag =~ /array$/; $tag = 'styleable' if $tag eq 'declare-styleable';
      $k{"$tag $n"} = 1;
    }
    while ($x =~ m{<declare-styleable\s+name="(\w+)"\s*>(.*?)</declare-styleable>}gs) {
      my ($sn, $body) = ($1, $2);
      while ($body =~ m{<attr\s+name="([\w:]+)"}g) { my $a = $1; $k{"attr $a"} = 1 unless $a =~ /:/;
        $a =~ s/:/_/; $k{"styleable ${sn}_$a"} = 1; }
    }
  }, $dir);
  return %k;
}
my ($appr, $out, @libs) = @ARGV;
local $/; open my $h, '<', $appr or die "$appr: $!"; my $src = <$h>; close $h;
$src =~ s{/\*.*?\*/}{}gs;                                  # drop the (huge) javadoc
my %field;                                                  # "type name" -> declaration text
while ($src =~ m{public static final class (\w+) \{(.*?)\n    \}}gs) {
  my ($type, $body) = ($1, $2);
  while ($body =~ m{(public static final int(\[\])? (\w+)\s*=\s*(?:\{.*?\}|[^;]+);)}gs) {
    $field{"$type $3"} = $1;
  }
}
my %want;                                                   # package -> { "type name" => 1 }
for (@libs) {
  my ($pkg, $rtxt) = split /=/, $_, 2;
  if ($rtxt =~ s/^\@//) { $want{$pkg} = { ressymbols($rtxt) }; next; }
  open my $r, '<', $rtxt or die "$rtxt: $!"; my $t = <$r>; close $r;
  for my $line (split /\n/, $t) {
    $want{$pkg}{"$2 $3"} = 1 if $line =~ /^int(\[\])? (\w+) (\w+)/;
  }
  $want{$pkg} //= {};
}
for my $pkg (sort keys %want) {
  my %bytype;
  for my $k (keys %{$want{$pkg}}) {
    next unless exists $field{$k};
    my ($type) = split / /, $k; push @{$bytype{$type}}, $field{$k};
  }
  (my $dir = $pkg) =~ s{\.}{/}g; $dir = "$out/$dir"; make_path($dir);
  open my $o, '>', "$dir/R.java" or die; print $o "package $pkg;\n\npublic final class R {\n";
  for my $type (sort keys %bytype) {
    print $o "  public static final class $type {\n";
    print $o "    $_\n" for sort @{$bytype{$type}};
    print $o "  }\n";
  }
  print $o "}\n"; close $o;
}
# strip javadoc from the app R.java too
$src =~ s{\n\s*\n}{\n}g; open my $w, '>', $appr or die; print $w $src; close $w;
